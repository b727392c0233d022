/*
 * Shared constants: a fixed camera image path and a file URI prefix, integer codes named for
 * camera, gallery, select and delete actions, string keys, and a changeable photo selection limit.
 */
package com.selnenia.widget.multiplephotoselector.util;

public class Constants {
    public static final String FILE_PATH = "/sdcard/syscamera.jpg";
    public static final String FILE = "file://";
    public static final int TAKE_PICTURE_FROM_CAMERA = 100;
    public static final int TAKE_PICTURE_FROM_GALLERY = 200;
    public static final String ALL_PHOTOS = "All Photos";
    public static final int SELECT_IMAGE = 2177;
    public static final int DELETE_IMAGE = 2178;

    public static final String ALBUM = "album";
    public static final String LIST_PATH = "listPath";
    public static final String NAME = "name";
    public static final String PATH = "path";
    public static final String POSITION = "position";
    public static final String CAMERA_DEFAULT = "camera_default";

    /**
     * This limit is not final, so it is process-wide static state that starts at 8. Any call to
     * setPhotoMaxSelectNumber changes it for every later reader.
     */
    public static int PHOTO_MAX_SELECT_NUMBER = 8;
    public static final String DATA_LIST = "dataList";
    public static final String SELECTED_DATA_LIST = "selectedDataList";
    public static final String EDIT_CONTENT = "editContent";

    /**
     * There is no range check, so zero or negative values are stored as given.
     */
    public static void setPhotoMaxSelectNumber(int selectNumber) {
        Constants.PHOTO_MAX_SELECT_NUMBER = selectNumber;
    }
}
