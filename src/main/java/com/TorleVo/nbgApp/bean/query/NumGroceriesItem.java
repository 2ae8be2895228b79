package com.TorleVo.nbgApp.bean.query;

import java.io.Serializable;

/**
 * A piece-goods plan handed to the pickers; they read none of its fields.
 */
public class NumGroceriesItem implements Serializable {
}
