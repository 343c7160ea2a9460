/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.lanrovan.android.agreement;

public class AgreementConstant {
}
