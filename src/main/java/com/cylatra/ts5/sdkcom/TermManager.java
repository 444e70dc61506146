/*
 * Wraps thesaurus, suggestion-index, hot-keyword and term-extraction libraries behind one object
 * that initialize configures. Most public methods clear errorMessage first, then open a library
 * resource using a path or value read from the Configuration. They copy the results into a
 * StringList, HotItemList or StringMap and release the resource in a finally block. A failure
 * shows up as a false result or a null list, with the message fetched afterwards through
 * getErrorMessage. Every hot-keyword call locks the shared HKWManager singleton.
 * makeSuggestionIndex feeds recent hot keywords into the term provider and rebuilds the indexes
 * behind the Homophone and WildCard sections that the listing methods open.
 */
package com.cylatra.ts5.sdkcom;

import com.cylatra.tm.document.SemanticEntity;
import com.cylatra.tm.universalExtractor.subExtractor.PowerTermExtractor.PowerTermExtractor;
import com.cylatra.tm.universalExtractor.subExtractor.PowerTermExtractor.PowerTermNLPSetting;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import tornado.irms.recommendterm.EnglishTypoRetriever;
import tornado.irms.recommendterm.HomoTermIndexer;
import tornado.irms.recommendterm.HomoTermRetriever;
import tornado.irms.recommendterm.TermItem;
import tornado.irms.recommendterm.TermProvider;
import tornado.irms.recommendterm.TermSet;
import tornado.irms.recommendterm.WildCardIndexer;
import tornado.irms.recommendterm.WildCardRetriever;
import tornado.irms.util.converter.ChineseConverter;
import tornado.irms.util.thesaurus.ThesRecordSet;
import tornado.irms.util.thesaurus.Thesaurus;

/**
 * <p>
 * 字彙管理器，處理Synonym的新增、刪除與查詢、同音字彙與萬用字元的查詢，及熱門字彙的維護及查詢。
 * </p>
 */
public class TermManager
{
    /**
     * Set only by initialize, and read for every path or table location. Several methods check it
     * for null and quietly return an empty or false result. The synonym-removal, synonym-listing,
     * hot-keyword set/remove and power-term methods read it without a check, so initialize must
     * run before them.
     */
    private Configuration config = null;
    /**
     * Outcome text of the most recent call, shared by all methods of the instance. Most public
     * methods reset it to null on entry, so it must be read through getErrorMessage before the
     * next call. The list-returning methods also use it to choose between returning an empty list
     * (no message) and returning null (message set).
     */
    private String errorMessage = null;

    /** 必須使用此方法指配組態檔。 */
    public boolean initialize(Configuration config) throws Exception 
    {
        boolean isSuccess = false;
        this.errorMessage = null;
        
        // A null configuration only records the message and leaves any earlier configuration in
        // place, so an instance that was already initialised keeps using the old one.
        if(config != null)
        {
            this.config = config;
            isSuccess = true;
        }
        else
        {
            this.errorMessage = "Invalid Parameter: Configuration";
        }
        
        return  isSuccess;
    }
    
    /**
     * 移除指定Term的所有Synonym Terms。
     * 回傳TRUE/FALSE表示成功或失敗。
     *
     * @param term 主字彙，一級類別字彙，代表字語為該字彙的同義詞。
     */
    public boolean removeSynonym(String term) throws Exception 
    {
        boolean isSuccess = false;
        this.errorMessage = null;
        
        // Blank or whitespace-only terms are rejected here. The two-argument overload repeats the
        // check, and its null synonym sends it down the remove-all branch.
        if(term != null && !"".equals(term.trim()))
        {
            isSuccess = this.removeSynonym(term, null);
        }
        else
        {
            this.errorMessage = "TermManager.removeSynonym, Error: term is empty.";
        }
        
        return isSuccess;
    }
    
    /** 移除指定Term的某個Synonym Term；synonym為空時移除該Term的所有Synonym Terms。 */
    public boolean removeSynonym(String term, String synonym) throws Exception 
    {
        boolean isSuccess = false;
        this.errorMessage = null;
        
        if(term != null && !"".equals(term.trim()))
        {
            Thesaurus thesaurus = new Thesaurus();
            
            try 
            {
                // The thesaurus location comes from the Default key of the ThesaurusDB section. A
                // missing value is treated like a failed open and reported as an init failure.
                String thesaurusPath = this.config.getValue("ThesaurusDB", "Default");
                if(thesaurusPath != null && thesaurus.Open(thesaurusPath, 2))
                {
                    // rs holds the synonyms stored under term. Deletions are made on this record
                    // set and are only written back by the Update call further down.
                    ThesRecordSet rs = thesaurus.Get(term);
                    
                    if(synonym != null && !"".equals(synonym.trim()))
                    {
                        // An empty record set means there is nothing to delete, which counts as
                        // success. Otherwise only the first entry equal to synonym (case-sensitive
                        // String.equals) is deleted, and a synonym that is not present leaves
                        // isSuccess false and reports a delete failure.
                        if(rs.Size() != 0)
                        {
                            for(int i=0; i<rs.Size(); i++)
                            {
                                if(synonym.equals(rs.Get(i)))
                                {
                                    isSuccess = rs.Delete(i);
                                    break;
                                }
                            }
                        }
                        else
                        {
                            isSuccess = true;
                        }
                        
                        if(!isSuccess)
                        {
                            this.errorMessage = "TermManager.RemoveSynonym, Error: synonym delete failed.";
                        }
                    }
                    else
                    {
                        if(rs.Size() != 0)
                        {
                            // Deleting index 0 repeatedly empties the set, since each delete
                            // shrinks Size. For three stored synonyms the loop runs three times,
                            // and it stops at the first failed delete.
                            while (rs.Size() > 0)
                            {
                                isSuccess = rs.Delete(0);
                                
                                if(!isSuccess)
                                {
                                    this.errorMessage = "TermManager.removeSynonym, Error: synonym delete failed.";
                                    break;
                                }
                            }
                        }
                        else
                        {
                            isSuccess = true;
                        }
                    }
                    
                    // Update is called only when every requested delete succeeded, and its result
                    // becomes the return value. After a failed delete no Update is made.
                    if(isSuccess)
                    {
                        isSuccess = thesaurus.Update(rs);
                    }
                }
                else
                {
                    this.errorMessage = "TermManager.SetSynonym, Error: Thesaurus init failed.";
                }
            }
            catch (Exception e) 
            {
                // Exceptions propagate unchanged. The catch only rethrows, so the finally block
                // still closes the thesaurus on every path, including a failed open.
                throw e;
            }
            finally 
            {
                if(thesaurus != null)
                {
                    thesaurus.Close();
                }
            }
        }
        else
        {
            // Reached for a null or whitespace-only term, and the method then returns false.
            this.errorMessage = "TermManager.RemoveSynonym, Error: term is empty.";
        }
        
        return isSuccess;
    }
    
    /** 依Term查詢該Term有哪些Synonym Terms。
     *
     * @param term 主字彙，一級類別字彙，代表字語為該字彙的同義詞。
     */
    public StringList listSynonym(String term) throws Exception
    {
        StringList termList = null;
        this.errorMessage = null;
        
        // Unlike the other synonym methods, this only rejects null and the exact empty string, so
        // a whitespace-only term is still looked up.
        if(term != null && !"".equals(term))
        {
            Thesaurus thesaurus = new Thesaurus();
            
            try 
            {
                String thesaurusPath = this.config.getValue("ThesaurusDB", "Default");
                if(thesaurusPath != null && thesaurus.Open(thesaurusPath, 2))
                {
                    ThesRecordSet rs = thesaurus.Get(term);
                    
                    // A null record set leaves termList null. With errorMessage still null, the
                    // final return turns that into an empty list.
                    if(rs != null)
                    {
                        termList = new StringList();
                        for(int i=0; i<rs.Size(); i++)
                        {
                            termList.add(rs.Get(i));
                        }
                    }
                }
                else
                {
                    this.errorMessage = "TermManager.SetSynonym, Error: Thesaurus init failed.";
                }
            }
            catch (Exception e) 
            {
                throw e;
            }
            finally 
            {
                if(thesaurus != null)
                {
                    thesaurus.Close();
                }
            }
        }
        
        // Returns an empty list when nothing failed and nothing was found, and the filled list on
        // success. It returns null when the thesaurus could not be opened, so callers should test
        // for null and then call getErrorMessage.
        return (this.errorMessage == null && termList == null) ? new StringList(): termList;
    }
    
    /**
     * 新增某主Term的Synonym Term至類別詞典中，若已存在則不重複新增。
     *
     * @param term 主字彙，一級類別字彙，代表字語為該字彙的同義詞。
     */
    public boolean setSynonym(String term, String synonym) throws Exception 
    {
        boolean isSuccess = false;
        this.errorMessage = null;
        
        if(term != null && !"".equals(term.trim()))
        {
            // Without a configuration the method returns false and leaves errorMessage null, so
            // getErrorMessage yields an empty string for that case.
            if(this.config != null)
            {
                Thesaurus thesaurus = new Thesaurus();
                try 
                {
                    String thesaurusPath = this.config.getValue("ThesaurusDB", "Default");
                    if(thesaurusPath != null && thesaurus.Open(thesaurusPath, 2))
                    {
                        ThesRecordSet rs = thesaurus.Get(term);
                        
                        if(synonym != null && !"".equals(synonym.trim()))
                        {
                            // Duplicate check by exact String.equals over the stored synonyms. An
                            // existing entry counts as success without an Update, so adding the
                            // same synonym twice returns true both times.
                            boolean isInclude = false;
                            for(int i=0; i<rs.Size(); i++)
                            {
                                if(rs.Get(i).equals(synonym))
                                {
                                    isInclude = true;
                                    break;
                                }
                            }
                            
                            if(!isInclude)
                            {
                                isSuccess = rs.Insert(synonym);
                                
                                if(isSuccess)
                                {
                                    isSuccess = thesaurus.Update(rs);
                                }
                            }
                            else
                            {
                                isSuccess = true;
                            }
                        }
                        else
                        {
                            // A blank synonym writes the record set for term back unchanged and
                            // returns the Update result.
                            isSuccess = thesaurus.Update(rs);
                        }
                        
                        if(!isSuccess)
                        {
                            this.errorMessage = "TermManager.SetSynonym, Error: synonym add failed.";
                        }
                    }
                    else
                    {
                        this.errorMessage = "TermManager.SetSynonym, Error: Thesaurus init failed.";
                    }
                }
                catch (Exception e) 
                {
                    throw e;
                }
                finally 
                {
                    if(thesaurus != null)
                    {
                        thesaurus.Close();
                    }
                }
            }
        }
        else
        {
            this.errorMessage = "TermManager.SetSynonym, Error: term is empty.";
        }
        
        return isSuccess;
    }
    
    /**
     * 依輸入字彙查詢相關同音字彙(繁體)。
     *
     * @param term 主字彙，一級類別字彙。
     */
    public StringList listHomophone(String term) throws Exception 
    {
        // Same as listHomophoneWithLang(term, "zh_TW"): only the retrieved forms themselves, with
        // no conversion.
        return listHomophoneWithLang(term, "zh_TW");
    }
    
    /**
     * 依輸入字彙查詢相關同音字彙，lang為以逗號分隔的語系(zh_TW、zh_CN)。
     *
     * @param term 主字彙，一級類別字彙。
     */
    public StringList listHomophoneWithLang(String term, String lang) throws Exception 
    {
        StringList homophoneList = null;
        this.errorMessage = null;
        
        // A missing configuration or a blank term skips the lookup. Both cases end as an empty
        // list because errorMessage stays null.
        if(this.config != null && term != null && !"".equals(term.trim()))
        {
            // Terms shorter than two characters after trimming, such as "a", return an empty list
            // at once without opening the retriever.
            if(term.trim().length() < 2)
            {
                return new StringList();
            }
            
            HomoTermRetriever retriever = new HomoTermRetriever();
            
            try
            {
                if( retriever.Initialize(this.config.getPath(), "Homophone", true))
                {
                    // Inputs longer than 31 characters are cut to their first 32, so a
                    // 40-character term is queried by its first 32 characters. The check uses the
                    // untrimmed length.
                    if(term.length()>31)
                    {
                        term = term.substring(0, 32);
                    }
                    
                    TermSet termSet = retriever.Query(term);
                    homophoneList = new StringList();
                    ChineseConverter cConverter = null;
                    // Entries are compared with equalsIgnoreCase but are not trimmed.
                    // "zh_TW,zh_CN" selects both languages, while " zh_CN" with a leading space
                    // matches neither, and unknown entries are ignored.
                    String[] langs = lang.split(",");
                    
                    for(int i=0; i<termSet.Size(); i++)
                    {
                        TermItem termItem = termSet.GetTermbyOrd(i);
                        String tTerm = termItem.GetField("Term");
                        
                        // Languages are applied in the order given. With "zh_TW,zh_CN", a result
                        // contributes its retrieved form followed by its converted form, giving
                        // two entries for that term.
                        for(int j=0; j<langs.length; j++)
                        {
                            if("zh_CN".equalsIgnoreCase(langs[j]))
                            {
                                // The converter is created on the first zh_CN entry and reused for
                                // the rest of the call. If Configure fails, the message is set and
                                // every later zh_CN conversion in this call is skipped, while
                                // zh_TW entries are still added.
                                if(cConverter == null)
                                {
                                    cConverter = new ChineseConverter();
                                    String configValue = this.config.getValue("DataConverters/ConfigData", "B2GConverter");
                                    if(!cConverter.Configure(configValue))
                                    {
                                        this.errorMessage = "TermManager.listHomophoneWithLang, Error: ChineseConverter Configure failed.";
                                    }
                                }
                                
                                if(this.errorMessage == null)
                                {
                                    String sTerm = cConverter.Convert(tTerm);
                                    
                                    // A converted form identical to the retrieved one is not
                                    // added, so a term that conversion leaves unchanged appears
                                    // only once when zh_TW is also requested.
                                    if(!tTerm.equals(sTerm))
                                    {
                                        homophoneList.add(sTerm);
                                    }
                                }
                            }
                            else if("zh_TW".equalsIgnoreCase(langs[j]))
                            {
                                homophoneList.add(tTerm);
                            }
                        }
                        
                        // Each TermItem, and afterwards the TermSet, is terminated once its Term
                        // field has been copied, since only the strings are returned.
                        termItem.Terminate();
                    }
                    
                    termSet.Terminate();
                }
                else
                {
                    this.errorMessage = "TermManager.listHomophoneWithLang, Error: HomoRetriever init failed.";
                }
            }
            catch (Exception e) 
            {
                throw e;
            }
            finally
            {
                // The retriever is terminated whether the query succeeded, failed to initialise or
                // threw.
                if(retriever != null)
                {
                    retriever.Terminate();
                }
            }
        }
        
        // A retriever init failure returns null. After a converter failure the list already
        // exists, so the caller gets the entries collected so far together with a non-empty
        // getErrorMessage.
        return (errorMessage == null && homophoneList == null) ? new StringList(): homophoneList;
    }
    
    /** 新增一個詞庫索引並更新Keyword Suggestion，若回傳值為False表示索引更新異常。 */
    public boolean makeSuggestionIndex() throws Exception 
    {
        boolean isSuccess = false;
        this.errorMessage = null;
        
        // Both index stages need the configuration's INI path. Without it nothing is built and the
        // method returns false.
        if(this.config != null && this.config.getPath() != null)
        {
            TermProvider termProvider = null;
            HomoTermIndexer homoTermIndexer = null;
            TermSet termSet = null;
            
            //make homophone index
            try 
            {
                termProvider = new TermProvider();
                
                if(termProvider.Initialize(this.config.getPath(), "TermProvider", false))
                {
                    termSet = new TermSet();
                    
                    // The hot-keyword window is the five days up to now: the calendar moves back
                    // five days to give the start, a fresh Date supplies the end, and at most five
                    // keywords are taken.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, -5);
                    // The nested call resets errorMessage. It runs before this method records any
                    // error, so no message is lost.
                    HotItemList hotItems = this.listHotKeyword(calendar.getTime(), new Date(), 5);
                    
                    for(short i=0; i<hotItems.getSize(); i++)
                    {
                        HotKeyword hotKeyword = (HotKeyword)hotItems.getElement(i);
                        TermItem termItem = termSet.AllocateTerm();
                        
                        termItem.SetField("Term", hotKeyword.getTerm());
                        // Each hot keyword becomes a term whose Weight field is its hit count as
                        // decimal text, so 12 hits gives "12". The item is inserted into the term
                        // provider and then released.
                        termItem.SetField("Weight", Long.toString(hotKeyword.getHits()));
                        termProvider.Insert(termItem);
                        termItem.Terminate();
                    }
                    
                    if(this.errorMessage == null)
                    {
                        homoTermIndexer = new HomoTermIndexer();
                        
                        if(homoTermIndexer.Initialize(this.config.getPath(), "Homophone", true))
                        {
                            // The homophone index is built from the set GetAllTerms fills. That
                            // set is read after the inserts, so it can include them, and MakeIndex
                            // is skipped when the set is empty.
                            termProvider.GetAllTerms(termSet);
                            if(termSet.Size() > 0)
                            {
                                homoTermIndexer.MakeIndex(termSet);
                            }
                        }
                        else
                        {
                            this.errorMessage = "TermManager.makeSuggestionIndex, Error: HomoTermIndexer.Initialize Failed.";
                        }
                    }
                }
                else
                {
                    this.errorMessage = "TermManager.makeSuggestionIndex, Error: TermProvider.Initialize Failed. [" + termProvider.GetErrorMessage() + "]";
                }
            }
            catch (Exception e) 
            {
                throw e;
            }
            finally 
            {
                //homophone index termination
                if(homoTermIndexer != null)
                {
                    homoTermIndexer.Terminate();
                }
                
                if(termSet != null)
                {
                    termSet.Terminate();
                }
                
                if(termProvider != null)
                {
                    termProvider.Terminate();
                }
            }
            
            //make wildcard index
            if(this.errorMessage == null)
            {
                WildCardIndexer wildCardTermIndexer = null;
                
                try
                {
                    wildCardTermIndexer = new WildCardIndexer();
                    if(wildCardTermIndexer.Initialize(this.config.getPath(), "WildCard"))
                    {
                        // Builds the wildcard index from the term provider rather than from
                        // termSet, under the WildCard section that listByWildcard and
                        // listEnglishTypoSuggestion also open.
                        if(!wildCardTermIndexer.MakeIndexFromTermProvider(false))
                        {
                            this.errorMessage = "TermManager.makeSuggestionIndex, Error: WildCardIndexer.MakeIndexFromTermProvider Failed. [" + wildCardTermIndexer.GetErrorMessage() + "]";
                        }
                        else
                        {
                            isSuccess = true;
                        }
                    }
                    else
                    {
                        this.errorMessage = "TermManager.makeSuggestionIndex, Error: WildCardIndexer.Initialize Failed. [" + wildCardTermIndexer.GetErrorMessage() + "]";
                    }
                }
                catch(Exception e)
                {
                    throw e;
                }
                finally
                {
                    if(wildCardTermIndexer != null)
                    {
                        wildCardTermIndexer.Terminate();
                    }
                }
            }
        }
        else
        {
            this.errorMessage = "TermManager.makeSuggestionIndex, Error: Can't Find INI File Path!!";
        }
        
        return isSuccess;
    }
    
    /**
     * 依輸入的字首部份字彙從wildcard index中查詢相關字彙。<br>
     * 輸入中的 ( ) &amp; | ! 視為分隔字元，各字首分別查詢。
     *
     * @param term 英文字母單字，一級類別字彙。
     */
    public StringList listByWildcard(String term) throws Exception 
    {
        StringList wildcardList = null;
        this.errorMessage = null;
        
        // A null configuration or a blank term skips the query and returns an empty list.
        if(this.config != null && term != null && !"".equals(term.trim()))
        {
            WildCardRetriever termRetriever = null;
            
            try
            {
                // The raw input is capped at 32 characters before separators are replaced, so a
                // 40-character input keeps only its first 32 characters across all prefixes.
                if(term.length()>32)
                {
                    term = term.substring(0, 32);
                }
                termRetriever = new WildCardRetriever();
                if(termRetriever.Initialize(this.config.getPath(), "WildCard"))
                {
                    // Boolean-query symbols become spaces and the result is split on single
                    // spaces. "(app|ban)" turns into " app ban ", which splits into "", "app" and
                    // "ban", and the empty piece is skipped below.
                    term = term.replaceAll("\\(", " ");
                    term = term.replaceAll("\\)", " ");
                    term = term.replaceAll("\\&", " ");
                    term = term.replaceAll("\\|", " ");
                    term = term.replaceAll("\\!", " ");
                    
                    String[] terms = term.split(" ");
                    TermSet termSet = null;
                    TermItem termItem = null;
                    
                    for(int i=0; i<terms.length; i++)
                    {
                        if(terms[i].length()>0)
                        {
                            try
                            {
                                // Each prefix is queried with a trailing asterisk, such as "app*".
                                // Results from all prefixes are appended to one list in prefix
                                // order.
                                termSet = termRetriever.Query(terms[i]+"*");
                                if(termSet != null && termSet.Size()>0)
                                {
                                    if(wildcardList == null)
                                    {
                                        wildcardList = new StringList();
                                    }
                                    
                                    for(long j=0; j<termSet.Size(); j++)
                                    {
                                        try 
                                        {
                                            termItem = termSet.GetTermbyOrd(j);
                                            String tempTerm = termItem.GetField("Term");
                                            
                                            // A returned term equal to the query pattern itself,
                                            // such as the literal "app*", is left out.
                                            if(!tempTerm.equals(terms[i] + "*"))
                                            {
                                                wildcardList.add(tempTerm);
                                            }
                                        }
                                        catch (Exception e) 
                                        {
                                            throw e;
                                        }
                                        finally
                                        {
                                            if(termItem != null)
                                            {
                                                termItem.Terminate();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // An empty or null result counts as an error only when the
                                    // retriever reports a message. Otherwise the prefix simply has
                                    // no matches and the loop moves on.
                                    if(termRetriever.GetErrorMessage().length()>0)
                                    {
                                        // Querying continues with the remaining prefixes, and a
                                        // later failure replaces this message.
                                        this.errorMessage = "TermManager.listByWildcard:WildCardRetriever.Query, Error: " + termRetriever.GetErrorMessage();
                                    }
                                }
                            }
                            catch (Exception e) 
                            {
                                throw e;
                            }
                            finally
                            {
                                if(termSet != null)
                                {
                                    termSet.Terminate();
                                }
                            }
                        }
                    }
                }
                else
                {
                    this.errorMessage = "TermManager.listByWildcard:WildCardRetriever.Initialize, Error: " + termRetriever.GetErrorMessage();
                }
            }
            catch (Exception e) 
            {
                throw e;
            }
            finally
            {
                if(termRetriever != null)
                {
                    termRetriever.Terminate();
                }
            }
        }
        
        // If nothing matched and an error was recorded, null is returned. If matches exist, the
        // list is returned even when a message is set.
        return (errorMessage == null && wildcardList == null) ? new StringList(): wildcardList;
    }
    
    /**
     * 依輸入字彙查詢可能拼錯字彙的其他建議字彙。
     *
     * @param term 英文字母單字，一級類別字彙。
     */
    public StringList listEnglishTypoSuggestion(String term) throws Exception 
    {
        StringList suggestionList = null;
        this.errorMessage = null;
        
        if(this.config != null)
        {
            // A missing configuration, or a term whose trimmed length is under two characters,
            // gives an empty list. The query itself receives the untrimmed term.
            if(term != null && term.trim().length() > 1)
            {
                EnglishTypoRetriever typoRetriever = new EnglishTypoRetriever();
                
                // The typo retriever opens the WildCard section, the same one makeSuggestionIndex
                // passes to WildCardIndexer.
                if(typoRetriever.Initialize(this.config.getPath(), "WildCard"))
                {
                    TermSet termSet = null;
                    
                    try 
                    {
                        termSet = typoRetriever.Query(term);
                        if(termSet != null && termSet.Size() > 0)
                        {
                            TermItem termItem = null;
                            
                            suggestionList = new StringList();
                            
                            for(long i=0; i<termSet.Size(); i++)
                            {
                                // Each TermItem is terminated right after its Term field is
                                // copied, even if reading the field throws.
                                try
                                {
                                    termItem = termSet.GetTermbyOrd(i);
                                    suggestionList.add(termItem.GetField("Term"));
                                }
                                finally
                                {
                                    if(termItem != null)
                                    {
                                        termItem.Terminate();
                                    }
                                }
                            }
                        }
                        else
                        {
                            if(typoRetriever.GetErrorMessage().length()>0)
                            {
                                this.errorMessage = "TermManager.listEnglishTypoSuggestion:EnglishTypoRetriever.Query, Error: " + typoRetriever.GetErrorMessage();
                            }
                        }
                    }
                    catch (Exception e) 
                    {
                        // Unlike the other methods, an exception here also records its message
                        // before being rethrown, so getErrorMessage describes it afterwards.
                        this.errorMessage = "TermManager.listEnglishTypoSuggestion, Error: " + e.getMessage();
                        throw e;
                    }
                    finally
                    {
                        if(termSet != null)
                        {
                            termSet.Terminate();
                        }
                        typoRetriever.Terminate();
                    }
                }
                else
                {
                    this.errorMessage = "TermManager.listEnglishTypoSuggestion:EnglishTypoRetriever.Initialize, Error: " + typoRetriever.GetErrorMessage();
                    // The retriever is terminated on both paths: in the finally block after a
                    // query, and here after a failed initialise, which then returns null.
                    typoRetriever.Terminate();
                }
            }
        }
        
        return (errorMessage == null && suggestionList == null) ? new StringList(): suggestionList;
    }
    
    /** 設定一組Keyword的熱門次數。 */
    public boolean setHotKeyword(String keyword, int hits) throws Exception 
    {
        boolean isSuccess = false;
        this.errorMessage = null;
        
        // Negative hit counts are rejected here, so hits reaches the update as a non-negative
        // long, with 7 becoming 7L.
        if(keyword != null && !"".equals(keyword.trim()) && hits >= 0)
        {
            HKWManager hkwManager = HKWManager.getInstance();
            // Every call in this class to the HKWManager singleton holds its monitor, so updates
            // and listings from any TermManager instance are serialised against each other.
            synchronized (hkwManager)
            {
                // The database location comes from the Database key of the System/HotKeyWords
                // section. The keyword is passed as given, without trimming.
                isSuccess = hkwManager.updateHotKeyword(this.config.getValue("System/HotKeyWords", "Database"), keyword, (long)((hits<0) ? 0: hits));
            }
        }
        else
        {
            this.errorMessage = "TermManager.setHotKeyword, Error: Invalid Parameter.";
        }
        
        return isSuccess;
    }
    
    /** 從熱門Keyword庫中移除該Keyword。 */
    public boolean removeHotKeyword(String keyword) throws Exception 
    {
        boolean isSuccess = false;
        this.errorMessage = null;
        
        // The keyword is trimmed before use, so " abc " is removed as "abc". setHotKeyword does
        // not apply this trim.
        keyword = (keyword == null) ? keyword: keyword.trim();
        if(keyword != null && !"".equals(keyword))
        {
            HKWManager hkwManager = HKWManager.getInstance();
            synchronized (hkwManager)
            {
                // Removal goes through the same updateHotKeyword call as setHotKeyword, with -1L
                // as the count in place of a non-negative hit value.
                isSuccess = hkwManager.updateHotKeyword(this.config.getValue("System/HotKeyWords", "Database"), keyword, -1L);
            }
        }
        else
        {
            this.errorMessage = "Invalid Parameter.";
        }
        
        return isSuccess;
    }
    
    /** 回傳指定日期時間範圍內的熱門Keyword List，最多50筆。 */
    public HotItemList listHotKeyword(Date start, Date end) throws Exception
    {
        // Delegates with maxRecord set to 50, so the result and errorMessage come entirely from
        // the three-argument overload.
        return listHotKeyword(start, end, 50);
    }
    
    /** 回傳指定日期時間範圍內的熱門Keyword List，最多maxRecord筆。 */
    public HotItemList listHotKeyword(Date start, Date end, int maxRecord) throws Exception 
    {
        HotItemList hotItems = null;
        this.errorMessage = null;
        
        if(this.config != null)
        {
            List items = null;
            HKWManager hkwManager = HKWManager.getInstance();
            
            synchronized (hkwManager)
            {
                // start, end and maxRecord are passed through unchecked, and the raw List returned
                // is wrapped below as KEYWORD items.
                items = hkwManager.listHotKeyword(this.config.getValue("System/HotKeyWords", "Database"), start, end, maxRecord);
            }
            
            hotItems = new HotItemList(items, HotItemType.KEYWORD);
        }
        
        // hotItems is set whenever a configuration exists, so a null configuration is the only
        // case that falls back to a new empty HotItemList.
        return (errorMessage == null && hotItems == null) ? new HotItemList(): hotItems;
    }
    
    
    /**
     * 在Keyword庫中將該Keyword的頻率加一。
     *
     * @param keyword 熱門關鍵字。
     */
    public void increaseHotKeywordByOne(String keyword) throws Exception  
    {
        this.errorMessage = null;
        
        // Trimmed like removeHotKeyword, then counted through updateHotKeyword with 1L. The
        // update's boolean result is not kept, and a missing configuration does nothing, so both
        // cases leave errorMessage null.
        keyword = (keyword == null) ? keyword : keyword.trim();
        if(keyword != null && !"".equals(keyword))
        {
            if(this.config != null)
            {
                HKWManager hkwManager = HKWManager.getInstance();
                
                synchronized (hkwManager)
                {
                    hkwManager.updateHotKeyword(this.config.getValue("System/HotKeyWords", "Database"), keyword, 1L);
                }
            }
        }
        else
        {
            this.errorMessage = "TermManager.increaseHotKeywordByOne, Error: Invalid Parameter.";
        }
    }
    
    /** 取得最近一次執行後的錯誤訊息。 */
    public String getErrorMessage() throws Exception 
    {
        // Null is reported as an empty string, so an empty result means the last call recorded no
        // message.
        return (this.errorMessage == null) ? "" : this.errorMessage;
    }
    
    /** 依指定的日期與時間產生Date，month自1起算。 */
    public Date setDate(int year, int month, int date, int hour, int min, int sec)
    {
        Calendar calendar = Calendar.getInstance();
        
        // Calendar months are zero-based, so month 1 is stored as 0 (January). Fields not set
        // here, such as milliseconds, keep the value from the current time.
        calendar.set(year, month-1, date, hour, min, sec);
        
        return calendar.getTime();
    }
    
    /** 抽取文字內容中的PowerTerm，回傳字彙與其權重。 */
    public StringMap listPowerTerm(String content)
        throws Exception
    {
        StringMap result = new StringMap();
        // The NLP tables are located through the SysTable key of the ENLP section and loaded again
        // on every call, before the extractor is built from them.
        PowerTermNLPSetting setting = new PowerTermNLPSetting(this.config.getValue( "ENLP", "SysTable"));
        setting.loadNLPTables();
        PowerTermExtractor powerTermExtractor = new PowerTermExtractor(setting);
        powerTermExtractor.inputDocument(content);
        powerTermExtractor.extract();
        // Each weighted entity becomes one map entry, with its content as the key and its score as
        // text, so a score of 0.75f becomes "0.75".
        Vector<SemanticEntity> semanticEntityVector = powerTermExtractor.getWeightList();
        for (SemanticEntity semanticEntity : semanticEntityVector)
            result.add(semanticEntity.content, Float.toString(semanticEntity.score));
        return result;
    }
    
    /**
     * 抽取文字內容中的PowerTerm；除content外的參數目前不使用。
     *
     * @param content 抽取文字內容文件。
     */
    public StringMap listPowerTerm(String content, 
                                    int precise,
                                    PowerTermOrder order,
                                    boolean useLex, 
                                boolean useFilter) throws Exception
    {
        return listPowerTerm(content);
    }
    
    /**
    * 針對既定存在TM文件的內容進行PowerTerm抽取；除doc外的參數目前不使用。
    *
    * @param doc 一份事先製作好的TM文件。
    */
    public StringMap listPowerTermByDocument(Document doc,
                                    int precise,
                                    PowerTermOrder order,
                                    boolean useLex, 
                                    boolean useFilter)
        throws Exception
    {
        // The document contributes only its content string, which goes through the same table
        // loading and extraction as listPowerTerm.
        return listPowerTerm(doc.getContent());
    }
    
    /**
     * Capitalised alias of makeSuggestionIndex, returning the same result and leaving the same
     * errorMessage.
     */
    public boolean  MakeSuggestionIndex() throws Exception
    {
        return makeSuggestionIndex();
    }
}
