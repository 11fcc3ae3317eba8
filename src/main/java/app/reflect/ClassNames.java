/*
 * Keeps one shared ClassId for java.lang.Class and returns it from a static getter.
 */
package app.reflect;

import naming.ClassId;

public abstract  class ClassNames {

    public static final ClassId JAVA_LANG_CLASS = new ClassId("java.lang.Class");
    public ClassNames() {
    }

    public static final ClassId getJavaLangClass() {
        return JAVA_LANG_CLASS;
    }
}
