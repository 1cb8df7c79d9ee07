package com.torvalio.gas.textSpeech.bean;

/**
 * One list row built from string arrays: name/logo for menu, grid and carousel rows, the mu_*
 * fields for music rows (logo and mu_icon are drawable names).
 */
public class MeItem {
    private String name;
    private String logo;
    private String mu_name;
    private String mu_url;
    private String mu_time;
    private String mu_icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMu_name() {
        return mu_name;
    }

    public void setMu_name(String mu_name) {
        this.mu_name = mu_name;
    }

    public String getMu_url() {
        return mu_url;
    }

    public void setMu_url(String mu_url) {
        this.mu_url = mu_url;
    }

    public String getMu_time() {
        return mu_time;
    }

    public void setMu_time(String mu_time) {
        this.mu_time = mu_time;
    }

    public String getMu_icon() {
        return mu_icon;
    }

    public void setMu_icon(String mu_icon) {
        this.mu_icon = mu_icon;
    }
}
