// Stand-in for ImagePicker's picked image (com.lzy.imagepicker): the file path of one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
