// Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which no registry serves:
// where the picture comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
