/*
 * Builds a preset RefinerInfo for a refiner type. CATEGORY gets CategoryRefiner with target and
 * destination fields. GOVERNMENT gets GovernmentRefiner with theme, cake, service and destination
 * fields plus a zh_TW language. Any other type, null included, returns null.
 */
package com.cylatra.ts5.sdkcom;

public class RefinerInfoFactory {
    public static RefinerInfo create(RefinerType type) throws Exception
    {
        RefinerInfo info = null;
        if (RefinerType.CATEGORY.equals(type)) {
            info = new RefinerInfo();
            info.setName("CategoryRefiner");

            // Values wrapped in dollar signs are stored as literal strings; this factory does not
            // expand them.
            info.setProperty("TargetField",
                             "$TargetName$");
            info.setProperty("DestField",
                             "$CagXPath$");
        } else if (RefinerType.GOVERNMENT.equals(type)) {
            info = new RefinerInfo();
            info.setName("GovernmentRefiner");

            info.setProperty("ThemeField",
                             "Category.Theme");
            info.setProperty("CakeField",
                             "Category.Cake");
            // ServiceField holds two field names in one comma-separated string.
            info.setProperty("ServiceField",
                             "Category.Service,Category");
            info.setProperty("DestField",
                             "$CagXPath$");
            info.setProperty("Lang",
                             "zh_TW");
        }
        return info;
    }
}
