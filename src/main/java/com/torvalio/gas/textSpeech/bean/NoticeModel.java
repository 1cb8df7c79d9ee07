/*
 * Getter-only mirror of one message page: data holds the records list, and each RecordsBean keeps
 * only companyName and logo. HomePresenter reports a null data or a null records as a format error
 * rather than passing it on.
 */
package com.torvalio.gas.textSpeech.bean;

import java.util.List;

/**
 * Answer of message/pageMessage: {"data":{"records":[{"companyName":..,"logo":..}],..}}.
 */
public class NoticeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String companyName;
            private String logo;

            public String getCompanyName() {
                return companyName;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
