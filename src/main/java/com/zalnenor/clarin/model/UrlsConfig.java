/*
 * Holds the first and second tab URLs for each of three markets, and picks one by country label
 * and tab number.
 */
package com.zalnenor.clarin.model;

public class UrlsConfig {
    public String tab1_argentina;
    public String tab2_argentina;
    public String tab1_usa;
    public String tab2_usa;
    public String tab1_ecuador;
    public String tab2_ecuador;

    /**
     * Tab 1 or 2 with "USA/Mex" or "Ecuador" picks that market's URL, and any other label or null
     * falls back to the argentina field. A tab number other than 1 or 2, such as 0 or 3, returns
     * tab1_argentina whatever the country.
     */
    public String getUrlTab(String country, int tabItem) {
        if (country == null) {
            country = "";
        }

        switch (tabItem){
            case 1:
                if (country.equals("USA/Mex")) {
                    return this.tab1_usa;
                } else if (country.equals("Ecuador")) {
                    return this.tab1_ecuador;
                }

                return tab1_argentina;

            case 2:
                if (country.equals("USA/Mex")) {
                    return this.tab2_usa;
                } else if (country.equals("Ecuador")) {
                    return this.tab2_ecuador;
                }

                return tab2_argentina;

            default:
                return tab1_argentina;
        }
    }
}
