package com.zenretra.userapp.bean;

/**
 * Holds no data; only its type carries meaning. It is the login module's PersonEvent, which the
 * profile screens subscribe to.
 */
public class PersonEvent extends com.quatetra.login.bean.PersonEvent {
}
