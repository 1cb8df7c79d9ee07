/*
 * Read-only view of a translate answer: result leads to a trans_result list whose entries expose
 * only dst. With no setters or constructors, every field stays null unless something fills it at
 * the field level.
 */
package com.torvalio.gas.textSpeech.bean;

import java.util.List;

/**
 * Translate answer: {"result":{"from":..,"to":..,"trans_result":[{"src":..,"dst":..}]}}.
 */
public class FyBeanModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<TransResultBean> trans_result;

        public List<TransResultBean> getTrans_result() {
            return trans_result;
        }
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
