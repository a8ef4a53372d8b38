package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class CarTypeResponseParam implements Serializable {

}
