/*
 * Lets implementing types supply the key used to look up their text.
 */
package net.cyvitec.f5split.util;

public interface Translatable {
    
    String getTranslationKey();
}
