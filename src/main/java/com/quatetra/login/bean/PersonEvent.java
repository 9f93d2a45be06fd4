package com.quatetra.login.bean;

/**
 * EventBus event: the signed-in person's data changed (login, profile edits).
 */
public class PersonEvent {
}
