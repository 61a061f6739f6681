package com.zalnenor.clarin.model;

/**
 * Share templates. whatsapp holds the {title} and {link} placeholders.
 */
public class ShareConfig {
    public String whatsapp;
}
