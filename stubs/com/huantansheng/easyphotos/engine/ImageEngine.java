// Stand-in for EasyPhotos' image engine type (com.huantansheng.easyphotos): the picker here shows no thumbnails, so the
// engine the caller hands over needs no members.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
