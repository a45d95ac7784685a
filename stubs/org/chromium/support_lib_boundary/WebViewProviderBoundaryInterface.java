package org.chromium.support_lib_boundary;

/** Stand-in for the web view support library's boundary interface of one web view. */
public interface WebViewProviderBoundaryInterface {
}
