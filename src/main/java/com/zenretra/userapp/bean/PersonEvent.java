package com.zenretra.userapp.bean;

/**
 * Holds no data; only its type carries meaning.
 */
public class PersonEvent {
}
