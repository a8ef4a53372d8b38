/*
 * Serializable request parameter with no fields; an instance holds no data of its own.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class WalletListRequestParam implements Serializable {
}
