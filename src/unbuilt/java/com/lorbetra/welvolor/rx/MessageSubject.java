package com.lorbetra.welvolor.rx;

import com.lorbetra.welvolor.core.Message;

import dl.a_2;
import dl.c;

import rx.Observable;
import rx.subjects.Subject;

public class MessageSubject {
    private final Subject<Message, Message> subject;

    public MessageSubject() {
        a_2.b_2 store = new a_2.b_2();
        this.subject = new c(new a_2(store));
    }

    /**
     * Callers get the subject typed as an Observable, without its emitting methods.
     */
    public Observable<Message> asObservable() {
        return this.subject;
    }
}
