/*
 * Names five request kinds: POST, GET, multipart POST, special upload and block upload.
 */
package com.evtevia.pda.ssallib.enums;

/**
 * HttpRequest Method
 */
public enum RequestMethod {
    POST, GET, MULTIPARTPOST, SPECIALUPLOAD, BLOCKUPLOAD
}
