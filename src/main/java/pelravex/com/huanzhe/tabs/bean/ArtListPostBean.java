/*
 * Request body built with setters. Page number and size are strings, not numbers, and params
 * carries a type and a status.
 */
package pelravex.com.huanzhe.tabs.bean;

/**
 * Body of /phms/template/art/content/list: page number and size, and the kind asked for.
 */
public class ArtListPostBean {
    private String pageNumber;
    private String pageSize;
    private Params params;

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public static class Params {
        /** "0" article, "1" video. */
        private String type;
        private String status;

        /**
         * Params has no setters, so both values are fixed here; asking for another type or status
         * needs a new Params.
         */
        public Params(String type, String status) {
            this.type = type;
            this.status = status;
        }
    }
}
