/*
 * Fixed agreement and partner page addresses, each built by appending a path to one host at class
 * initialization.
 */
package com.torranor.material.config;

public class WebUrls {

    /**
     * host must stay declared first: static fields initialize in textual order, so the constants
     * below would otherwise begin with "null".
     */
    private static String host = "http://act.mall.example";

    public static final String settlementAgreementUrl = host + "/views/settlement_agreement.html";  //结算协议

    public static final String memberAgreementUrl = host + "/views/memberagreement.html"; //会员协议

    public static final String privacyProtocolUrl = host + "/views/privacy_protocol.html";  //隐私协议

    public static final String useAgreementUrl = host + "/views/use_agree.html";  //用户协议

    public static final String cooperationUrl = host + "/views/cooperation.html";  //合作伙伴

}
