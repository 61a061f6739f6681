/*
 * Pairs a background colour string with a text colour string; both fields are public and stay null
 * until set.
 */
package com.zalnenor.clarin.model.menu;

import java.io.Serializable;

public class Color implements Serializable{

    public String backgroundColor;
    public String textColor;
    public Color(){}

    public Color(String backgroundColor, String textColor){
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
