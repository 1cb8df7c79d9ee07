package com.torvalio.gas.textSpeech.mvp.model;

/**
 * Login answer handed to LoginView.getUserInfoSuc; no caller reads fields from it.
 */
public class LoginBeanModel {
}
