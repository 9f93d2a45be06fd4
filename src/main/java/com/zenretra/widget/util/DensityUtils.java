package com.zenretra.widget.util;

public class DensityUtils extends com.zenretra.utils.DensityUtils {
}
