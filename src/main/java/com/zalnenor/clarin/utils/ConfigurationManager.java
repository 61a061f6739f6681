/*
 * Holds one lazily created, process-wide instance whose public config stays null until a caller
 * assigns it.
 */
package com.zalnenor.clarin.utils;

import com.zalnenor.clarin.model.Config;

public class ConfigurationManager {
    private static ConfigurationManager instance = null;


    public Config config;

    public static synchronized ConfigurationManager getInstance(){
        if(instance==null){
            instance=new ConfigurationManager();
        }
        return instance;
    }

}
