/*
 * Plain mutable holder of six String values with a getter and setter for each and no checks. Every
 * value is null until its setter runs, and even fontSize is kept as text rather than a number.
 */
package com.pelvotor.module.article.bean;

public class FontAndNightBean {

    private String name;
    private String icon;
    private String dispType;
    private String astType;
    private String fontSize;
    private String lucky;

    public String getAstType() {
        return astType;
    }

    public String getDispType() {
        return dispType;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getIcon() {
        return icon;
    }

    public String getLucky() {
        return lucky;
    }

    public String getName() {
        return name;
    }

    public void setAstType(String astType) {
        this.astType = astType;
    }

    public void setDispType(String dispType) {
        this.dispType = dispType;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLucky(String lucky) {
        this.lucky = lucky;
    }

    public void setName(String name) {
        this.name = name;
    }
}
