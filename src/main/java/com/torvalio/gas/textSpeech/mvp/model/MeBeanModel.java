package com.torvalio.gas.textSpeech.mvp.model;

/**
 * User-info answer handed to MeView.getUserInfoSuc; no caller reads fields from it.
 */
public class MeBeanModel {
}
