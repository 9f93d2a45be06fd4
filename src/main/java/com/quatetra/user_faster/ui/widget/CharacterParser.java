package com.quatetra.user_faster.ui.widget;

/**
 * Chinese text to pinyin, for filing city names by letter (the driver side's parser).
 */
public class CharacterParser extends com.zenretra.driverapp.main.sharecar.widget.CharacterParser {
}
