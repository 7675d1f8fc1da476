/*
 * Holds the constant address of the app configuration JSON file.
 */
package com.obvivo.vedit.web;

public class Urls {

    public static final  String URL_APP_CONFIG_JSON = "https://config.example/static/vedit/app_config.json";

}
