package com.renlavel.on.retrofit.model;

/**
 * The analytics part of a display item's JSON: which creative set the item belongs to and the
 * creative's name, sent with the item's promotion events. Read with Gson; fields absent from the
 * JSON stay null.
 */
public class ModuleContentAnalysisJsonData {
    private String creativeSetinfo;
    private String creativeName;

    public String getCreativeSetinfo() {
        return creativeSetinfo;
    }

    public String getCreativeName() {
        return creativeName;
    }
}
