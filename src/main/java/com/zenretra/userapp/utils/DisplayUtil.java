package com.zenretra.userapp.utils;

public class DisplayUtil extends com.calrivan.mapandrongyunlib.utils.DisplayUtil {
}
