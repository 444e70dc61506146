/*
 * Index database description for local files, built on BaseIndexDbInfo and tagged with the
 * LOCALFILE type by both constructors. initialize adds a fixed set of info settings, and a map of
 * named targets holds per-target values such as source, home URL, filters, UNC credentials and
 * maximum content length. The per-target setters return false for a null or empty name and throw
 * when the named target is absent; several getters fall back to an empty string, null or -1
 * instead.
 */
package com.cylatra.ts5.sdkcom;

public class LocalFileIndexDbInfo extends BaseIndexDbInfo {

    /**
     * Starts empty in each constructor and is replaced wholesale by setTargetList; every
     * per-target accessor reads through it.
     */
    private IndexDbTargetMap indexDbTargetMap = null;

    public LocalFileIndexDbInfo() throws Exception {
        super.setType(IndexDbType.INDEX_DB_TYPE_LOCALFILE);
        this.indexDbTargetMap = new IndexDbTargetMap();
    }

    /**
     * Passes the configuration to the base class before setting the type and creating the empty
     * target map.
     */
    protected LocalFileIndexDbInfo(Configuration config) throws Exception {
        super(config);
        super.setType(IndexDbType.INDEX_DB_TYPE_LOCALFILE);
        this.indexDbTargetMap = new IndexDbTargetMap();
    }

    public boolean initialize(String name) throws Exception {
        boolean isSuccess = false;

        // The fixed settings are written only after the base initialize accepts the name;
        // otherwise nothing is set and false is returned.
        if (super.initialize(name)) {

            super.setInfo("Composers", "LocalFiles");
            super.setInfo("Target", "LocalFiles;MultiTargets");
            super.setInfo("PhraseFile", "--");
            super.setInfo("SFIgnoreCase", "YES");
            super.setInfo("AuthorityIndex", "Yes");
            super.setInfo("CategoryIndex", "Yes");
            super.setInfo("WildcardIndex", "Yes");
            super.setInfo("ExtPhraseIndex", "Yes");
            super.setInfo("StemmingIndex", "Yes");
            super.setInfo("HomophoneIndex", "Yes");
            super.setInfo("HomophoneWordIndex", "Yes");
            super.setInfo("StrSortBy", "Unicode");

            isSuccess = true;
        }

        return isSuccess;
    }

    public IndexDbTargetMap listTarget() throws Exception {
        return this.indexDbTargetMap;
    }

    public boolean setTargetList(IndexDbTargetMap targetMap) throws Exception {
        boolean isSuccess = false;

        // Stores the given map itself, without copying or checking it, so later changes to that
        // map show through here; always reports true.
        this.indexDbTargetMap = targetMap;
        isSuccess = true;

        return isSuccess;
    }

    public String getSource(String targetName) throws Exception {
        String source = null;

        // An unknown name or a target without a source both yield "" rather than null.
        if (targetName != null && this.indexDbTargetMap.contains(targetName)) {
            source = this.indexDbTargetMap.getValue(targetName).getSource();
        }

        return (source == null) ? "" : source;
    }

    public boolean setSource(String targetName, String source) throws Exception {
        boolean isSuccess = false;

        // A null or empty name returns false without touching the map; a non-empty name that is
        // not registered throws.
        if (targetName != null && !"".equals(targetName)) {
            if (!this.indexDbTargetMap.contains(targetName)) {
                throw new Exception("IndexDbTarget does not exist.");
            }

            this.indexDbTargetMap.getValue(targetName).setSource(source);
            isSuccess = true;
        }

        return isSuccess;
    }

    public String getHomeUrl(String targetName) throws Exception {
        String homeUrl = null;

        // Unlike getSource, an empty name is screened out before the map lookup.
        if (targetName != null && !"".equals(targetName) && this.indexDbTargetMap.contains(targetName)) {
            homeUrl = this.indexDbTargetMap.getValue(targetName).getHomeUrl();
        }

        return (homeUrl == null) ? "" : homeUrl;
    }

    public boolean setHomeUrl(String targetName, String homeUrl) throws Exception {
        boolean isSuccess = false;

        if (targetName != null && !"".equals(targetName)) {
            if (!this.indexDbTargetMap.contains(targetName)) {
                throw new Exception("IndexDbTarget does not exist.");
            }

            this.indexDbTargetMap.getValue(targetName).setHomeUrl(homeUrl);
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * Unlike its setter, skips the name and existence checks and reads the property straight from
     * the looked-up target.
     */
    public String getFileDateTimeFilter(String targetName) throws Exception {
        return this.indexDbTargetMap.getValue(targetName).getStringProperty("FileDateTimeFilter");
    }

    public boolean setFileDateTimeFilter(String targetName, String fileDateTimeFilter) throws Exception {
        boolean isSuccess = false;

        if (targetName != null && !"".equals(targetName)) {
            if (!this.indexDbTargetMap.contains(targetName)) {
                throw new Exception("IndexDbTarget does not exist.");
            }

            this.indexDbTargetMap.getValue(targetName).setStringProperty("FileDateTimeFilter", fileDateTimeFilter);
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * The three UNC getters read the properties that setUNC writes together, again without an
     * existence check.
     */
    public String getUNCDomain(String targetName) throws Exception {
        return this.indexDbTargetMap.getValue(targetName).getStringProperty("UNCDomain");
    }

    public String getUNCUserName(String targetName) throws Exception {
        return this.indexDbTargetMap.getValue(targetName).getStringProperty("UNCUserName");
    }

    public String getUNCPassword(String targetName) throws Exception {
        return this.indexDbTargetMap.getValue(targetName).getStringProperty("UNCPassword");
    }

    public boolean setUNC(String targetName, String domain, String userName, String password) throws Exception {
        boolean isSuccess = false;

        if (targetName != null && !"".equals(targetName)) {
            if (!this.indexDbTargetMap.contains(targetName)) {
                throw new Exception("IndexDbTarget does not exist.");
            }

            // Domain, user name and password are written together on each call; there is no way
            // here to set one alone.
            this.indexDbTargetMap.getValue(targetName).setStringProperty("UNCDomain", domain);
            this.indexDbTargetMap.getValue(targetName).setStringProperty("UNCUserName", userName);
            this.indexDbTargetMap.getValue(targetName).setStringProperty("UNCPassword", password);
            isSuccess = true;
        }

        return isSuccess;
    }

    public long getMaxContentLength(String targetName) throws Exception {
        long maxContentLength = -1;
        // Three outcomes: -1 for a null or empty name or a missing target, 0 when the target has
        // no MaxContentLength set, otherwise the parsed value, e.g. "1048576" gives 1048576;
        // non-numeric text makes Long.parseLong throw NumberFormatException.
        if (targetName == null || "".equals(targetName)) {
            return maxContentLength;
        }

        IndexDbTarget target = this.indexDbTargetMap.getValue(targetName);
        if (target != null) {
            String contentLength = target.getStringProperty("MaxContentLength");
            maxContentLength = (contentLength == null) ? 0L : Long.parseLong(contentLength);
        }

        return maxContentLength;
    }

    public boolean setMaxContentLength(String targetName, long maxContentLength) throws Exception {
        boolean isSuccess = false;

        // Zero and negative lengths are refused with false, so this setter only ever stores
        // positive text, e.g. 5000 becomes "5000".
        if (targetName == null || "".equals(targetName) || maxContentLength <= 0) {
            return isSuccess;
        }

        IndexDbTarget target = this.indexDbTargetMap.getValue(targetName);
        if (target == null) {
            throw new Exception("IndexDbTarget does not exist.");
        }

        target.setStringProperty("MaxContentLength", String.valueOf(maxContentLength));
        isSuccess = true;

        return isSuccess;
    }

    public String getFileSizeFilter(String targetName) throws Exception {
        String fileSizeFilter = null;

        // Returns null, not "", when the name is empty or the target is missing.
        if (targetName == null || "".equals(targetName)) {
            return fileSizeFilter;
        }

        IndexDbTarget target = this.indexDbTargetMap.getValue(targetName);
        if (target != null) {
            fileSizeFilter = this.indexDbTargetMap.getValue(targetName).getStringProperty("FileSizeFilter");
        }

        return fileSizeFilter;
    }

    public boolean setFileSizeFilter(String targetName, String fileSizeFilter) throws Exception {
        boolean isSuccess = false;

        // Rejects a null or empty filter, unlike setFileDateTimeFilter, which passes any value
        // through.
        if (targetName == null || targetName.length() <= 0 || fileSizeFilter == null || fileSizeFilter.length() <= 0) {
            return isSuccess;
        }

        IndexDbTarget target = this.indexDbTargetMap.getValue(targetName);
        if (target == null) {
            throw new Exception("IndexDbTarget does not exist.");
        }

        target.setStringProperty("FileSizeFilter", fileSizeFilter);
        isSuccess = true;

        return isSuccess;
    }
}
