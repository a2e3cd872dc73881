/*
 * Package-private base type with no members, extended by UploadRequestResponse.
 */
package com.lorbetra.welvolor.user.net.responses;

class EmptyResponse {
}
