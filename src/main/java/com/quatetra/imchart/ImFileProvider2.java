/*
 * A second unchanged FileProvider subclass, so two providers can be declared separately.
 */
package com.quatetra.imchart;

import android.support.v4.content.FileProvider;

public class ImFileProvider2 extends FileProvider {
}
