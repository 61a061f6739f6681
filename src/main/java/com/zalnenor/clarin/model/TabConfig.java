/*
 * Holds up to five tab bar entries, item1 through item5, as public fields with getters and
 * setters; unset slots are null.
 */
package com.zalnenor.clarin.model;

public class TabConfig {
    /**
     * The slots are independent, and nothing here orders or validates them.
     */
    public Tab item1;
    public Tab item2;
    public Tab item3;
    public Tab item4;
    public Tab item5;

    public Tab getItem1() {
        return item1;
    }

    public void setItem1(Tab item1) {
        this.item1 = item1;
    }

    public Tab getItem2() {
        return item2;
    }

    public void setItem2(Tab item2) {
        this.item2 = item2;
    }

    public Tab getItem3() {
        return item3;
    }

    public void setItem3(Tab item3) {
        this.item3 = item3;
    }

    public Tab getItem4() {
        return item4;
    }

    public void setItem4(Tab item4) {
        this.item4 = item4;
    }

    public Tab getItem5() {
        return item5;
    }

    public void setItem5(Tab item5) {
        this.item5 = item5;
    }
}
