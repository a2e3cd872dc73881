/*
 * Holds one serialized PublishSubject of Message, so calls from several threads are delivered one
 * at a time. Subscribers receive only items sent after they subscribe.
 */
package com.lorbetra.welvolor.rx;

import com.lorbetra.welvolor.core.Message;

import rx.subjects.PublishSubject;

import rx.Observable;
import rx.subjects.Subject;

public class MessageSubject {
    private final Subject<Message, Message> subject;

    public MessageSubject() {
        this.subject = PublishSubject.<Message>create().toSerialized();
    }

    public Observable<Message> asObservable() {
        return this.subject;
    }
}
