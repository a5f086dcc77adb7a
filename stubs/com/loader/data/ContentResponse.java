// Stand-in for the downloader response class com.loader.data.ContentResponse of the ad SDK's
// loader (not served by any registry): a response whose content carries a MIME type.
package com.loader.data;

public class ContentResponse {
    private final Content content;

    public ContentResponse(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        private final String type;

        public Content(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
