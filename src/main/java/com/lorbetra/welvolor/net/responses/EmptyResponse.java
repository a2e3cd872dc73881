package com.lorbetra.welvolor.net.responses;

/**
 * Represents an expected body-less response
 */
public class EmptyResponse {
}
