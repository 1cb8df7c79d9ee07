/*
 * The outer class serves only as a namespace. DataBean holds one index entry's company name, logo,
 * brief address and benefits text, and HomeView.getIndexDataSuc receives a list of them. The
 * fields have getters only, so each is null until filled.
 */
package com.torvalio.gas.textSpeech.bean;

/**
 * Index list entry shown by HomeAllAdapter.
 */
public class IndexBeanModel {

    public static class DataBean {
        private String companyName;
        private String logo;
        private String briefAddress;
        private String benefits;

        public String getCompanyName() {
            return companyName;
        }

        public String getLogo() {
            return logo;
        }

        public String getBriefAddress() {
            return briefAddress;
        }

        public String getBenefits() {
            return benefits;
        }
    }
}
