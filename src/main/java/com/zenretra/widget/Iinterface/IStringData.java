package com.zenretra.widget.Iinterface;

/**
 * An item shown as one line of text (a tag, a list row).
 */
public interface IStringData {
    String getText();
}
