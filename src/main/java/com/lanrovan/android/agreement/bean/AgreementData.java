package com.lanrovan.android.agreement.bean;

public class AgreementData {
}
