/*
 * Serializable parameter type that declares no fields, so every instance carries no data of its
 * own.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class AccountInfoRequestParam implements Serializable {

}
