/*
 * Adds no behaviour; the constructor only forwards both arguments to the superclass.
 */
package app.net.client;

import dh.b_2;

import nh.i_2;

import app.params.d_2;

/**
 * Title: ConnectionFactory
 */
public class ConnectionFactory extends i_2 {

    public ConnectionFactory(b_2 factory, d_2 params) {
        super(factory, params);
    }
}
