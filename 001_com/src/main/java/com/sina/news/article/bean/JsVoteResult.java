/*
 * Holds a vote result: a status int and a VoteResultData with pollId, uid, pollState, voterNum,
 * trustVoterNum, pollName, isVoted, msg and a list of NewsContent.PollResult entries. getData and
 * getPollResult replace a null field with a new empty object or list and store it, so a missing
 * block or list reads as empty rather than null. The string getters still return null when a value
 * is absent.
 */
package com.sina.news.article.bean;

import java.util.ArrayList;
import java.util.List;

public class JsVoteResult {

    private int status;
    private VoteResultData data;

    public VoteResultData getData() {
        if (this.data == null) {
            this.data = new VoteResultData();
        }
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(VoteResultData data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class VoteResultData {

        private String pollId;
        private String uid;
        private String pollState;
        /**
         * voterNum and trustVoterNum are kept as strings, as received, so arithmetic needs parsing
         * first.
         */
        private String voterNum;
        private String pollName;
        /**
         * An int rather than a boolean; the bean does not interpret its values, and a missing key
         * reads 0.
         */
        private int isVoted;
        private String trustVoterNum;
        private String msg;
        private List<NewsContent.PollResult> pollResult;

        public List<NewsContent.PollResult> getPollResult() {
            // The stored empty ArrayList starts with capacity 0 and grows as needed, so items that
            // callers append stay on this object.
            if (this.pollResult == null) {
                this.pollResult = new ArrayList<>(0);
            }
            return pollResult;
        }

        public int getIsVoted() {
            return isVoted;
        }

        public String getMsg() {
            return msg;
        }

        public String getPollId() {
            return pollId;
        }

        public String getPollName() {
            return pollName;
        }

        public String getPollState() {
            return pollState;
        }

        public String getTrustVoterNum() {
            return trustVoterNum;
        }

        public String getUid() {
            return uid;
        }

        public String getVoterNum() {
            return voterNum;
        }

        public void setIsVoted(int isVoted) {
            this.isVoted = isVoted;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPollId(String pollId) {
            this.pollId = pollId;
        }

        public void setPollName(String pollName) {
            this.pollName = pollName;
        }

        public void setPollResult(List<NewsContent.PollResult> pollResult) {
            this.pollResult = pollResult;
        }

        public void setPollState(String pollState) {
            this.pollState = pollState;
        }

        public void setTrustVoterNum(String trustVoterNum) {
            this.trustVoterNum = trustVoterNum;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVoterNum(String voterNum) {
            this.voterNum = voterNum;
        }
    }
}
