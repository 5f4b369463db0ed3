// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity), not served by Maven
// Central in this form. One picked picture; the stand-in picker does not compress, so the
// "compressed" path is the picked file itself.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
