/*
 * Holds a request with a callback name and a RequestData. RequestData carries an action, method,
 * url and a nested ParamData of action, pollId, voteId and formdata. Each data getter creates and
 * stores an empty object when its field is null, so getData().getData().getAction() never throws
 * on a missing block and simply returns null.
 */
package com.sina.news.article.bean;

public class JsRequest extends JsBase {

    /**
     * String values exposed for callers: VOTER holds do_vote and VOTERESULT holds get_vote_result.
     */
    public static String VOTER = "do_vote";
    public static String VOTERESULT = "get_vote_result";

    private String callback;
    private RequestData data;

    public RequestData getData() {
        if (this.data == null) {
            this.data = new RequestData();
        }
        return this.data;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setData(RequestData data) {
        this.data = data;
    }

    public static class ParamData {

        private String action;
        private String pollId;
        private String voteId;
        /**
         * Form data stays a single string, and any structure inside it is left to the reader.
         */
        private String formdata;


        public String getAction() {
            return action;
        }

        public String getFormdata() {
            return formdata;
        }

        public String getPollId() {
            return pollId;
        }

        public String getVoteId() {
            return voteId;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setFormdata(String formdata) {
            this.formdata = formdata;
        }

        public void setPollId(String pollId) {
            this.pollId = pollId;
        }

        public void setVoteId(String voteId) {
            this.voteId = voteId;
        }
    }

    public static class RequestData {

        /**
         * This action and ParamData's action are separate fields, read from separate levels of the
         * payload.
         */
        private String action;
        private ParamData data;
        private String method;
        private String url;

        public ParamData getData() {
            if (this.data == null) {
                this.data = new ParamData();
            }
            return this.data;
        }

        public String getAction() {
            return action;
        }

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(ParamData data) {
            this.data = data;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
