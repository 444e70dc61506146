/*
 * Reads and writes search-service settings held in a Configuration, mostly keys in its System
 * section plus extractor settings under FileExtractors/<name> sections. Each setter checks its
 * argument, calls setValue and then save, so a change is reported as successful only when both
 * succeed. On failure most setters return false and record a message for getErrorMessage, while
 * setNovellPathPrefix throws instead. The stopword list lives in a separate UTF-16LE text file
 * whose path comes from the configuration. License details come from a LicFuncReader pointed at
 * the configured license file.
 */
package com.cylatra.ts5.sdkcom;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import tornado.irms.util.LicFuncReader;

/**
 * 该类用来处理检索服务配置
 */
public class SearchConfigManager {

    private Configuration config = null;// tornado配置对象
    /**
     * Overwritten only when an operation fails, or cleared at the start of getExtractor by type,
     * so a later success can leave an older message in place.
     */
    private String errorMessage = null;// 最近一次操作的错误信息

    /**
     * 生成类对象，生成时需要传递配置文件对象。
     *
     * @param config 传递到tornado的配置文件对象
     */
    protected SearchConfigManager(Configuration config) {
        // The configuration may be null here and supplied later through initialize; protected, so
        // instances come from this package or subclasses.
        this.config = config;
    }

    /**
     * initialize
     * <p>
     * desc: Initiate the SearchConfigManager instance.
     *
     * @param config: tornado SDK configuration.
     * @return true if the configuration was set, false otherwise.
     */
    public boolean initialize(Configuration config) throws Exception {
        // A null argument keeps whatever configuration is already set and only records an error
        // message.
        boolean isSuccess = false;
        if (config == null) {
            this.errorMessage = "Invalid Parameter: Configuration";
        } else {
            this.config = config;
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * getNotesWork
     * <p>
     * desc: Get notes work path.
     *
     * @return String, notes work path.
     * @throws Exception
     */
    public String getNotesWork() throws Exception {
        return this.config.getValue("System", "NotesWork");
    }

    /**
     * 设置批注工作目录
     *
     * @param notesWork 批注的工作目录
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     * @see #getNotesWork()
     */
    public boolean setNotesWork(String notesWork) throws Exception {
        boolean isSuccess = false;
        // The argument is trimmed in place, so the stored value has no surrounding whitespace;
        // null, blank or a missing configuration returns false and leaves errorMessage unchanged.
        if (notesWork != null
                && !"".equals(notesWork = notesWork.trim())
                && this.config != null) {
            if (this.config.setValue("System", "NotesWork", notesWork)) {
                // isSuccess takes save's result directly, so false here means setValue succeeded
                // but save did not.
                if (!(isSuccess = this.config.save())) {
                    this.errorMessage = "Failed To Save Configuration.";
                }
            } else {
                this.errorMessage = "Failed To Update Configuration: NotesWork.";
            }
        }

        return isSuccess;
    }

    /**
     * getNovellPathPrefix
     * <p>
     * desc: Get the path prefix for novell system.
     *
     * @return String, the path prefix for novell system.
     * @throws Exception
     */
    public String getNovellPathPrefix() throws Exception {
        String novellPathPrefix = null;
        if (this.config != null) {
            novellPathPrefix = this.config.getValue("System", "NovellPathPrefix");
        }
        return novellPathPrefix;
    }

    /**
     * setNovellPathPrefix
     * <p>
     * desc: Set the path prefix for novell system.
     *
     * @param novellPathPrefix: the path prefix for novell system.
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     */
    public boolean setNovellPathPrefix(String novellPathPrefix) throws Exception {
        boolean isSuccess = false;
        // Same trimming and checks as setNotesWork, but failures are thrown as exceptions and
        // errorMessage is left untouched.
        if (novellPathPrefix != null
                && !"".equals(novellPathPrefix = novellPathPrefix.trim())
                && this.config != null) {
            if (this.config.setValue("System", "NovellPathPrefix", novellPathPrefix)) {
                if (!(isSuccess = this.config.save())) {
                    throw new Exception("Failed To Save Configuration.");
                }
            } else {
                throw new Exception("Failed To Update Configuration: NovellPathPrefix.");
            }
        }

        return isSuccess;
    }

    /**
     * 获取检索时生成临时索引时所在的工作目录
     *
     * @return 临时索引读取的目录
     * @throws Exception
     */
    public String getWorkingDirectory() throws Exception {
        String workingDirectory = null;
        if (this.config != null) {
            workingDirectory = this.config.getValue("System", "WorkingDir");
        }
        return workingDirectory;

    }

    /**
     * 设置检索时临时索引所在的工作目录
     *
     * @param workingDirectory 设置的目录
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     * @see #getWorkingDirectory()
     */
    public boolean setWorkingDirectory(String workingDirectory) throws Exception {
        boolean isSuccess = false;
        // Only the emptiness check uses the trimmed form; the value is stored exactly as passed,
        // surrounding spaces included.
        if (workingDirectory != null && !"".equals(workingDirectory.trim())
                && this.config != null) {
            if (this.config.setValue("System", "WorkingDir", workingDirectory)) {
                if (this.config.save()) {
                    isSuccess = true;
                } else {
                    this.errorMessage = "Failed To Save Configuration.";
                }
            } else {
                this.errorMessage = "Failed To Update Configuration: WorkingDir.";
            }
        }

        return isSuccess;

    }

    /**
     * 获取后台默认的索引库目录
     *
     * @return 后台默认索引库目录
     * @throws Exception
     */
    public String getIndexDbPath() throws Exception {
        String indexDbPath = null;
        if (this.config != null) {
            indexDbPath = this.config.getValue("System", "DefaultIndexDir");
        }
        return indexDbPath;

    }

    /**
     * 设置默认的索引库目录
     *
     * @param indexDbPath 默认的索引库目录
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     * @see #getIndexDbPath()
     */
    public boolean setIndexDbPath(String indexDbPath) throws Exception {
        boolean isSuccess = false;
        // Same flow as setWorkingDirectory, storing the path under System/DefaultIndexDir.
        if (indexDbPath != null && !"".equals(indexDbPath.trim()) && this.config != null) {
            if (this.config.setValue("System", "DefaultIndexDir", indexDbPath)) {
                if (this.config.save()) {
                    isSuccess = true;
                } else {
                    this.errorMessage = "Failed To Save Configuration.";
                }
            } else {
                this.errorMessage = "Failed To Update Configuration: DefaultIndexDir.";
            }
        }

        return isSuccess;
    }

    /**
     * 获取后台连接索引库的超时时间
     *
     * @return 超时时间(单位:s)，-1表示读取超时时间失败
     * @throws Exception
     */
    public int getIndexDbConnectionTimeout() throws Exception {
        // -1 is returned only when there is no configuration; a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException instead.
        int timeOut = -1;
        if (this.config != null) {
            timeOut = Integer.parseInt(this.config
                    .getValue("System", "DBConnectionTimeout"));
        }

        return timeOut;
    }

    /**
     * 设置后台连接索引库的超时时间
     *
     * @param connTimeOut 超时时间(单位:S)
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     * @see #getIndexDbConnectionTimeout()
     */
    public boolean setIndexDbConnectionTimeout(int connTimeOut) throws Exception {
        boolean isSuccess = false;
        if (this.config != null) {
            // There is no range check: any int, zero or negative included, is written as its
            // decimal text, e.g. 30 becomes "30".
            if (this.config.setValue("System", "DBConnectionTimeout", connTimeOut + "")) {
                if (this.config.save()) {
                    isSuccess = true;
                } else {
                    this.errorMessage = "Failed To Save Configuration.";
                }
            } else {
                this.errorMessage = "Failed To Update Configuration: DBConnectionTimeout.";
            }
        }
        return isSuccess;
    }

    /**
     * 读取后台服务返回的最大检索结果数量
     *
     * @return 最大的检索结果数
     * @throws Exception
     */
    public int getIndexDbCountLimit() throws Exception {
        // Same parsing rules as the connection timeout: -1 means no configuration, and an
        // unparsable value throws NumberFormatException.
        int dbCountLimit = -1;
        if (this.config != null) {
            dbCountLimit = Integer.parseInt(this.config
                    .getValue("System", "MaxResult"));
        }
        return dbCountLimit;
    }

    /**
     * 设置检索时最大的结果返回数量。
     *
     * @param dbCountLimit 设置的最大数量
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     * @see #getIndexDbCountLimit()
     */
    public boolean setIndexDbCountLimit(int dbCountLimit) throws Exception {
        boolean isSuccess = false;

        if (this.config != null) {
            // Same flow as setIndexDbConnectionTimeout, storing the number as text under
            // System/MaxResult.
            if (this.config.setValue("System", "MaxResult", dbCountLimit + "")) {
                if (this.config.save()) {
                    isSuccess = true;
                } else {
                    this.errorMessage = "Failed To Save Configuration.";
                }
            } else {
                this.errorMessage = "Failed To Update Configuration: MaxResult.";
            }
        }
        return isSuccess;
    }

    /**
     * listStopword
     * <p>
     * desc: 列出中文停用词.
     *
     * @return StringList, 停用词列表.
     * @throws Exception
     */
    public StringList listStopword() throws Exception {
        // Stays null unless a path is configured, and the final return turns null into an empty
        // list, so callers never receive null.
        StringList stopwords = null;
        if (this.config != null) {
            String stopwordFilePath = this.config.getValue("System",
                    "StopwordFile");

            if (stopwordFilePath != null
                    && !"".equals(stopwordFilePath)) {
                stopwords = new StringList();
                File stopwordFile = new File(stopwordFilePath);
                // A configured path whose file does not exist also yields an empty list.
                if (stopwordFile.exists()) {
                    BufferedReader br = null;
                    try {
                        // The file is decoded as UTF-16LE, the same charset setStopwordList writes
                        // with, so a written list reads back unchanged.
                        br = new BufferedReader(new InputStreamReader(
                                new FileInputStream(stopwordFilePath),
                                "UTF-16LE"));
                        String s;
                        // Reading stops once the reader reports no more data ready; each line is
                        // added as read, blank lines included.
                        while (br.ready()) {
                            s = br.readLine();
                            stopwords.add(s);
                        }
                    } catch (Exception e) {
                        // The exception is passed on to the caller, while the finally block still
                        // closes the reader.
                        throw e;
                    } finally {
                        if (br != null) {
                            br.close();
                        }
                    }
                }
            }
        }
        return stopwords == null ? new StringList() : stopwords;
    }

    /**
     * 设置中文停用词列表
     *
     * @param stopwordList: 停用词列表
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     */
    public boolean setStopwordList(StringList stopwordList) throws Exception {
        boolean isSuccess = false;
        // A null list or configuration returns false without setting a message.
        if (stopwordList != null && this.config != null) {
            String stopwordFilePath = this.config.getValue("System",
                    "StopwordFile");

            // A missing path also returns false without a message; a configured file that does not
            // yet exist is created before writing.
            if (stopwordFilePath != null && !"".equals(stopwordFilePath)) {
                File stopwordFile = new File(stopwordFilePath);
                if (!stopwordFile.exists()) {
                    stopwordFile.createNewFile();
                }
                BufferedWriter bw = null;
                try {
                    // The stream opens with append set to false, so the old file content is
                    // truncated and fully replaced by the new list.
                    bw = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(stopwordFile, false),
                            "UTF-16LE"));

                    String stopword;
                    int size = stopwordList.getSize();
                    for (int i = 0; i < size; i++) {
                        stopword = stopwordList.getElement(i);
                        bw.write(stopword, 0, stopword.length());
                        // newLine writes the platform line separator after every entry, the last
                        // one included.
                        bw.newLine();
                    }
                    bw.flush();
                    // Success here means only that the file was written; the configuration itself
                    // is neither changed nor saved.
                    isSuccess = true;
                } catch (Exception e) {
                    throw e;
                } finally {
                    if (bw != null) {
                        bw.close();
                    }
                }
            }
        }
        return isSuccess;
    }

    /**
     * 获取产品注册文件路径
     *
     * @return 产品注册文件的路径
     * @throws Exception
     */
    public String getLicenseFilePath() throws Exception {
        String licenseFilePath = null;
        if (this.config != null) {
            licenseFilePath = this.config.getValue("System", "LicenseFile");
        }
        return licenseFilePath;
    }

    /**
     * 设置产品注册文件路径
     *
     * @param licensePath 设置的产品注册文件的路径
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     * @see #getLicenseFilePath()
     */
    public boolean setLicenseFilePath(String licensePath) throws Exception {
        boolean isSuccess = false;
        if (licensePath != null && !"".equals(licensePath.trim())
                && this.config != null) {
            if (this.config.setValue("System", "LicenseFile", licensePath)) {
                if (this.config.save()) {
                    isSuccess = true;
                } else {
                    this.errorMessage = "Failed To Save Configuration.";
                }
            } else {
                this.errorMessage = "Failed To Update Configuration: LicenseFile.";
            }
        }

        return isSuccess;
    }

    /**
     * 获取产品注册状态
     *
     * @return 产品注册状态
     * @throws Exception
     */
    public LicenseStatus getLicenseStatus() throws Exception {
        // Stays null when there is no configuration or no license path, so callers must handle a
        // null status.
        LicenseStatus status = null;
        if (config != null) {
            // Any non-null path is handed to the reader; the status code it returns is narrowed to
            // int and mapped through LicenseStatus.getInstance.
            String licensePath = getLicenseFilePath();
            if (licensePath != null) {
                LicFuncReader reader = new LicFuncReader();
                long statusCode = reader.SetLicFile(licensePath);
                status = LicenseStatus.getInstance((int) statusCode);
                reader = null;
            }
        }
        return status;
    }

    /**
     * 获取当前后台建立索引库的最大个数
     *
     * @return 最大建立索引库个数
     * @throws Exception
     */
    public String getDBLimitLicense() throws Exception {
        // Unlike getLicenseStatus, a missing configuration or license path is reported by throwing
        // IOException rather than by returning null.
        if (config != null) {
            String licensePath = getLicenseFilePath();
            if (licensePath != null) {
                LicFuncReader reader = new LicFuncReader();
                reader.SetLicFile(licensePath);

                String res = reader.GetFunction("SearchEngine/MaxCurrDB");
                reader = null;
                return res;
            } else {
                throw new IOException("Failed to get license path.");
            }
        } else {
            throw new IOException("SearchConfigManager may not initialize.");
        }
    }

    /**
     * 获取产品授权到期时间
     *
     * @return 产品授权到期时间
     * @throws Exception
     */
    public String getLicenseExpireTime() throws Exception {
        // Same flow as getDBLimitLicense, but reads the LicenseInfo/ExpireTime function from the
        // license file.
        if (config != null) {
            String licensePath = getLicenseFilePath();
            if (licensePath != null) {
                LicFuncReader reader = new LicFuncReader();
                reader.SetLicFile(licensePath);
                String res = reader.GetFunction("LicenseInfo/ExpireTime");
                reader = null;
                return res;
            } else {
                throw new IOException("Failed to get license path.");
            }
        } else {
            throw new IOException("SearchConfigManager may not initialize.");
        }

    }

    /**
     * 获取产品硬件授权
     *
     * @return 硬件标签
     * @throws Exception
     */
    public String getLicenseMacAddress() throws Exception {
        // Same flow as getDBLimitLicense, but reads the LicenseInfo/NetAddr function from the
        // license file.
        if (config != null) {
            String licensePath = getLicenseFilePath();
            if (licensePath != null) {
                LicFuncReader reader = new LicFuncReader();
                reader.SetLicFile(licensePath);
                String res = reader.GetFunction("LicenseInfo/NetAddr");
                reader = null;
                return res;
            } else {
                throw new IOException("Failed to get license path.");
            }
        } else {
            throw new IOException("SearchConfigManager may not initialize.");
        }
    }

    /**
     * 获取最近一次操作的错误信息
     *
     * @return 返回最近一次操作的错误信息
     * @throws Exception
     */
    public String getErrorMessage() throws Exception {
        return this.errorMessage;
    }

    /**
     * 设置默认分类索引库的路径
     *
     * @param categoryIndexPath 分类索引库目录
     * @return true表示设置成功，false表示设置失败
     * @throws Exception
     * @see #getCategoryIndexPath()
     */
    public boolean setCategoryIndexPath(String categoryIndexPath) throws Exception {
        boolean isSuccess = false;
        // Same flow as setWorkingDirectory, storing the path under System/DefaultCategoryIndexDir,
        // which getCategoryIndexPath reads back.
        if (categoryIndexPath != null && !"".equals(categoryIndexPath.trim())
                && this.config != null) {
            if (this.config.setValue("System", "DefaultCategoryIndexDir", categoryIndexPath)) {
                if (this.config.save()) {
                    isSuccess = true;
                } else {
                    this.errorMessage = "Failed To Save Configuration.";
                }
            } else {
                this.errorMessage = "Failed To Update Configuration: DefaultCategoryIndexDir.";
            }
        }

        return isSuccess;
    }

    /**
     * 读取默认分类索引库的路径
     *
     * @return String, 默认分类索引库的路径
     * @throws Exception
     */
    public String getCategoryIndexPath() throws Exception {
        String categoryIndexPath = null;
        if (this.config != null) {
            categoryIndexPath = this.config.getValue("System", "DefaultCategoryIndexDir");
        }

        return categoryIndexPath;
    }

    /**
     * 设置指定类型文件的提取器配置
     *
     * @param extractionInfo: 提取器信息
     * @return true表示成功, 否则返回false.
     * @throws Exception
     */
    public boolean setExtractor(ExtractorInfo extractionInfo) throws Exception {
        boolean isSuccess = false;

        StringList propertyKeys = null;
        String key = null;
        String section;

        // A null extractor records a message; a null configuration falls through and returns false
        // without one.
        if (extractionInfo != null) {
            if (this.config != null) {
                propertyKeys = extractionInfo.listPropertyKey();
                String msg = null;
                // Each extractor gets its own section named after it, e.g. an extractor named PDF
                // is written to FileExtractors/PDF.
                section = "FileExtractors/" + extractionInfo.getName();
                for (int j = 0; j < propertyKeys.getSize(); j++) {
                    key = propertyKeys.getElement(j);
                    // On the first failed write the whole section is removed, which discards keys
                    // already written in this call and any that were there before. The loop then
                    // stops.
                    if (!this.config.setValue(section, key,
                            extractionInfo.getProperty(key))) {
                        // 如果更新属性失败则删除该section
                        this.config.removeSection(section);
                        msg = "Fail to update configuration: Extractor["
                                + extractionInfo.getName() + "].";
                        break;
                    }
                }

                // save runs only when every key was written; otherwise the stored message names
                // the extractor that failed.
                if (msg == null) {
                    if (!this.config.save()) {
                        this.errorMessage = "Fail to save configuration.";
                        return isSuccess;
                    }
                    isSuccess = true;
                    return isSuccess;
                } else {
                    this.errorMessage = msg;
                    return isSuccess;
                }
            }
        } else {
            this.errorMessage = "SearchConfigManager::GetExtractor argument is empty.";
        }

        return isSuccess;

    }

    /**
     * getExtractor
     * <p>
     * desc: Get installed file extractor by type.
     *
     * @param extractorType: the type of file extractor.
     * @return ExtractorInfo, the installed file extractor.
     * @throws Exception
     */
    public ExtractorInfo getExtractor(ExtractorType extractorType) throws Exception {
        ExtractorInfo info = null;
        // Cleared on entry, so after the call it describes only this call's outcome.
        this.errorMessage = null;

        if (extractorType == null) {
            this.errorMessage = "SearchConfigManager.getExtractor, Error: argument is empty.";
        } else if (this.config != null) {
            // The type must appear in the section listing under FileExtractors; otherwise the
            // method returns null with an invalid-type message.
            StringList sections = this.config.listSection(
                    "FileExtractors", extractorType.toString());
            if (sections != null
                    && sections.getSize() > 0) {
                // The OCR type gets the OcrExtractorInfo subtype, and every other type gets the
                // base class.
                if (ExtractorType.OCR.equals(extractorType)) {
                    info = new OcrExtractorInfo();
                } else {
                    info = new ExtractorInfo();
                }
                String section = "FileExtractors/" + extractorType.toString();
                StringList params = this.config.listParameter(section);
                // If the section yields no parameter list, the object is returned without a name
                // or properties.
                if (params != null) {
                    info.setName(extractorType.toString());
                    String parameter;
                    for (int j = 0; j < params.getSize(); j++) {
                        parameter = params.getElement(j);
                        // Each parameter's value is read back from the same section and copied
                        // across as a property.
                        info.setProperty(parameter,
                                this.config.getValue(section, parameter));
                    }
                }
            } else {
                this.errorMessage = "SearchConfigManager.getExtractor, Error: invalid type.";
            }
        }

        return info;
    }

    /**
     * getExtractor
     * <p>
     * desc: Get installed file extractor by name.
     *
     * @param extractorName: the name of file extractor.
     * @return ExtractorInfo, the installed file extractor.
     * @throws IOException
     */
    public ExtractorInfo getExtractor(String extractorName) throws IOException {
        // The name is trimmed before use, so surrounding spaces don't change which section is
        // read; null or blank input throws.
        if (extractorName == null
                || (extractorName = extractorName.trim()).length() < 1) {
            throw new IOException(
                    "The name of extractor can not be null or empty.");
        }
        if (this.config != null) {
            try {
                ExtractorInfo extractorInfo = new ExtractorInfo();
                extractorInfo.setName(extractorName);
                StringMap properties = this.config.listValue("FileExtractors/"
                        + extractorName);
                // A missing section still returns an ExtractorInfo carrying only the name, unlike
                // the type-based lookup, which returns null.
                if (properties != null) {
                    StringList nameList = properties.listKey();
                    String name;
                    for (int i = 0; i < nameList.getSize(); i++) {
                        name = nameList.getElement(i);
                        extractorInfo.setProperty(name, properties.getValue(name));
                    }
                }
                return extractorInfo;
            } catch (Exception e) {
                // Any failure while reading is wrapped in IOException, so callers deal with one
                // checked exception type.
                throw new IOException(e);
            }
        } else {
            throw new IOException("SearchConfigManager is not initialize.");
        }
    }
}
