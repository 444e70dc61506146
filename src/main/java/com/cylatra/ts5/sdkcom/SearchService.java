/*
 * Runs full-text searches through a per-call Searcher built from the configuration path, fills a
 * Command with numbered engine options, and wraps the engine Result in a ResultList that starts at
 * the requested position. initialize must run with a non-null Configuration before any search,
 * because every search reads config. Both search paths clear errorMessage first, so a failure is
 * reported through getErrorMessage rather than an exception. Criteria searches can widen the
 * keyword through two process-wide Chinese converters; initialize creates these once under a
 * shared lock, and all instances then reuse them.
 */
package com.cylatra.ts5.sdkcom;

import java.io.File;

import tornado.irms.se.search.Command;
import tornado.irms.se.search.FDExpression;
import tornado.irms.se.search.FieldDesc;
import tornado.irms.se.search.Result;
import tornado.irms.se.search.Searcher;
import tornado.irms.util.converter.CharFormConverter;
import tornado.irms.util.converter.ChineseConverter;

public class SearchService {
	/**
	 * Guards the one-time creation of both shared converters, so concurrent initialize calls build
	 * each converter only once.
	 */
	private static final Object LOCKER = new Object();

	/**
	 * Static and volatile, so one converter serves every instance, and another thread never sees a
	 * half-built reference. The first configuration to reach initialize decides its setup.
	 */
	private static volatile ChineseConverter b2GConverter = null;
	private static volatile ChineseConverter g2BConverter = null;

	/**
	 * Set only when initialize gets a non-null Configuration; the search methods dereference it
	 * without a check.
	 */
	private Configuration config = null;
	private String errorMessage = null;
	/**
	 * Per-instance converter; its file paths are reset from the "System" section each time a
	 * keyword criterion asks for form conversion.
	 */
	private CharFormConverter charFormConverter = null;

	/**
	 * Passed to every ResultList this instance creates; setResultMark keeps them non-null, and
	 * they default to empty.
	 */
	private String prefixMark = "" , postfixMark = "";

	/**
	 * A false return from initialize does not throw, so the object can exist with a null config
	 * and an error message.
	 */
	protected SearchService( Configuration config ) throws Exception {
		this.initialize( config );
	}

	/**
	 * Returns true once the converters exist, even if one of them failed Configure. That failure
	 * only leaves a message in errorMessage. It returns false on a null config or an exception.
	 */
	public boolean initialize( Configuration config ) throws Exception {
		boolean isSuccess = false;

		if ( config != null ) {

			this.config = config;

			try {
				charFormConverter = new CharFormConverter();

				// Double-checked creation: the outer test skips the lock once the converter
				// exists, and the inner test stops a second thread that waited on the lock from
				// building another one.
				if ( b2GConverter == null ) {
					synchronized( LOCKER ) {
						if ( b2GConverter == null ) {
							ChineseConverter converter = new ChineseConverter();
							String configValue = this.config.getValue( "DataConverters/ConfigData" , "B2GConverter" );

							if ( ! converter.Configure( configValue ) ) {
								errorMessage = "SearchService.initialize Error: ChineseConverter (B2GConverter) Configure failed. " + configValue;
							}
							// The converter is published after Configure, whether or not Configure
							// succeeded, so later instances do not retry the setup.
							b2GConverter = converter;

						}

					}

				}

				if ( g2BConverter == null ) {
					synchronized( LOCKER ) {
						if ( g2BConverter == null ) {
							ChineseConverter converter = new ChineseConverter();
							String configValue = this.config.getValue( "DataConverters/ConfigData" , "G2BConverter" );

							if ( ! converter.Configure( configValue ) ) {
								errorMessage = "SearchService.initialize Error: ChineseConverter (G2BConverter) Configure failed. " + configValue;
							}
							g2BConverter = converter;

						}

					}

				}

				isSuccess = true;
			}
			catch( Exception e ) {
				errorMessage = "SearchService.Initialize, Error: " + e.getMessage();
			}

		} else {
			errorMessage = "Invalid Parameter: Configuration.";
		}

		return isSuccess;
	}

	/**
	 * A negative startPos becomes 0 and a negative maxRecord becomes 500. A blank or null key
	 * searches nothing and returns an empty list. The method returns null only when the engine
	 * reported an error.
	 */
	public ResultList search( String searchKey , int startPos , int maxRecord ) throws Exception {
		ResultList resultList = null;
		this.errorMessage = null;

		if ( startPos < 0 ) {
			startPos = 0;
		}

		if ( maxRecord < 0 ) {
			maxRecord = 500;
		}

		boolean isHasKeyword = true;

		if ( searchKey != null && ! "".equals( searchKey.trim() ) ) {
			Searcher searcher = new Searcher();
			try {
				// Each call opens its own Searcher from the configured path; the finally block
				// terminates it on every path.
				if ( !searcher.Initialize( this.config.getPath() ) ) {
					errorMessage = "SearchService.Search, Error: " + searcher.GetErrorMessage();
				} else {
					// Search options are passed to the engine by numeric option id
					Command command = searcher.CreateCmdObject();

					if ( isHasKeyword )
						command.SetOption( 0 , searchKey );

					// Limits the search to the index databases named by the configuration's DB-
					// sections. The option is left unset when there are none.
					String indexDbNames = this.listIndexDbName();
					if ( indexDbNames != null && ! "".equals( indexDbNames ) ) {
						command.SetOption( 1 , indexDbNames );
					}

					// Always true after the normalisation above. The engine is asked for start
					// plus max records because ResultList skips the first startPos: startPos 20
					// and maxRecord 10 request 30.
					if ( maxRecord >= 0 ) {
						maxRecord = maxRecord + startPos;
						command.SetOption( 9 , maxRecord );
					}

					command.SetOption( 4 , SearchMode.FUZZY.getValue() );

					// Builds the sort key list from the on-top field first, then the keyword field
					// derived from searchKey.
					command.SetOption( 5 , "$LiveData$OnTop,$LiveData$" + SdkUtil.getKeywordFieldOnDocument( searchKey ) + ",(1)" );

					command.SetOption( 14 , 1);
					command.SetOption( 15 , OrderType.ORDER_TYPE_DES.toString() );
					command.SetOption( 11 , "/" );
					command.SetOption( 12 , 0 );
					command.SetOption( 19 , 1 );

					// The Command is closed right after the search; only the Result is kept and
					// handed to ResultList.
					Result result = searcher.Search( command );
					command.Close();

					if ( result != null ) {
						// With fewer valid hits than startPos, for example 5 hits and startPos 10
						// giving -5, the result is destroyed and the method falls through to an
						// empty list.
						if ( ( result.ValidSize - startPos ) < 0 ) {
							result.Destroy();
						} else {
							resultList = new ResultList( this.config , result , startPos , this.prefixMark , this.postfixMark );
						}

					} else {
						errorMessage = "SearchService.Search, Error: " + searcher.GetErrorMessage();
					}

				}

			}
			catch( Exception e ) {
				// Rethrown unchanged; the catch exists only alongside the finally that releases
				// the searcher.
				throw e;
			}
			finally {
				searcher.Terminate();
			}
		} else {
			// No keyword: nothing is searched and an empty list is returned
			isHasKeyword = true;
			searchKey = "";
		}

		// With no error and no result, as for a blank key or too few hits, an empty list is
		// returned. After an engine error the null resultList is returned as is.
		return ( this.errorMessage == null && resultList == null ) ? new ResultList() : resultList;
	}

	/**
	 * Collects configuration sections whose names contain "DB-" and are longer than three
	 * characters, and drops their first three characters. Sections "DB-A" and "DB-B" give "A,B";
	 * with no matches the result is "".
	 */
	private String listIndexDbName() throws Exception {
		StringBuilder indexDbNames = new StringBuilder();
		StringList sectionList = this.config.listSection( "" );
		if ( sectionList != null ) {
			String indexDbName = null;
			for ( int i = 0 ; i < sectionList.getSize() ; i ++ ) {
				indexDbName = sectionList.getElement( i );
				if ( indexDbName.indexOf( "DB-" ) != -1 && indexDbName.length() > 3 ) {
					if ( indexDbNames.length() > 0 ) {
						indexDbNames.append( "," );
					}
					indexDbNames.append( indexDbName.substring( 3 ) );
				}
			}
		}

		return indexDbNames.toString();
	}

	/**
	 * Passing -1 makes search fall back to a limit of 500 records.
	 */
	public ResultList search( String searchKey , int startPos ) throws Exception {
		return this.search( searchKey , startPos , -1 );
	}

	/**
	 * Requires non-null criteria and non-negative startPos and maxRecord, otherwise it records
	 * "Invalid Parameter.". Each criterion key is handled in listKey order, and the sort strings
	 * are assembled after the loop. It never returns null.
	 */
	public ResultList searchBySimpleCriteria( SimpleCriteria criteria , int startPos , int maxRecord ) throws Exception {
		ResultList resultList = null;
		this.errorMessage = null;

		if ( criteria != null && startPos >= 0 && maxRecord >= 0 ) {
			StringList keys = criteria.listKey();
			String msg = null;

			Searcher searcher = new Searcher();
			try {
				if ( !searcher.Initialize( this.config.getPath() ) ) {
					msg = "SearchService.SearchBySimpleCriteria, Error: " + searcher.GetErrorMessage();
				} else {
					Command command = searcher.CreateCmdObject();
					// Default value; a REMARK criterion processed later in the loop sets this
					// option again.
					command.SetOption( 14 , 1);
					SearchCriteria sc;
					// The field and sort buffers are built in parallel: each field name gets
					// exactly one sort type at the same comma position.
					StringBuffer orderField = new StringBuffer();
					StringBuffer orderSort = new StringBuffer();
					StringBuffer onKeywordField = new StringBuffer();
					StringBuffer onKeywordSort = new StringBuffer();

					String searchKey = "";
					String key;
					for ( short i = 0 ; i < keys.getSize() ; i ++ ) {
						String g2BSearchKey = null;
						String b2gSearchKey = null;

						key = keys.getElement( i );

						// Keys must be numeric criterion ids; a non-numeric key throws
						// NumberFormatException out of the method, after the searcher is
						// terminated.
						sc = SearchCriteria.getInstance( Integer.parseInt( key ) );

						if ( SearchCriteria.CRITERIA_KEYWORD.equals( sc ) ) {
							searchKey = (String)criteria.getValue( sc );
							Boolean enabled = (Boolean)criteria.getValue( SearchCriteria.CRITERIA_FORM_CONVERT );
							// Form conversion runs first, so the Chinese conversion below works on
							// the converted key.
							if ( enabled != null && enabled && ( searchKey != null && searchKey.length() > 0 ) ) {
								charFormConverter.setFormFilePath( this.config.getValue( "System" , "FormConvertFileF2H" ) , this.config.getValue( "System" , "FormConvertFileH2F" ) );
								searchKey = charFormConverter.Convert( searchKey );
							}

							enabled = (Boolean)criteria.getValue( SearchCriteria.CRITERIA_CHINESE_CONVERT );
							if ( enabled != null && enabled && ( searchKey != null && searchKey.length() > 0 ) ) {
								// Each non-blank converted variant is ORed with the key so far.
								// Key K with variants B and G becomes "((K)|(B))|(G)".
								try {
									g2BSearchKey = g2BConverter.Convert( searchKey );
									b2gSearchKey = b2GConverter.Convert( searchKey );
									if ( b2gSearchKey != null && ! "".equals( b2gSearchKey = b2gSearchKey.trim() ) ) {
										if ( searchKey == null || "".equals( searchKey ) ) {
											searchKey = b2gSearchKey;
										} else {
											searchKey = "(" + searchKey + ")|(" + b2gSearchKey + ")";
										}
									}
									if ( g2BSearchKey != null && ! "".equals( g2BSearchKey = g2BSearchKey.trim() ) ) {
										if ( searchKey == null || "".equals( searchKey ) ) {
											searchKey = g2BSearchKey;
										} else {
											searchKey = "(" + searchKey + ")|(" + g2BSearchKey + ")";
										}
									}
								}
								catch( Exception e ) {
									// A conversion failure does not stop the search. The key keeps
									// any variant already added, and the warning stays in
									// errorMessage unless an engine error replaces it later.
									errorMessage = "SearchService.SearchBySimpleCriteria, Warn: " + e.getMessage();
								}
								finally {
									System.gc();
								}

							}

							command.SetOption( 0 , searchKey );
							Boolean isKeywordOnDocument = (Boolean)criteria.getValue( SearchCriteria.CRITERIA_KEYWORD_ON_DOCUMENT );
							String keywordField = null;
							// The keyword-field sort is added only when a data source is also
							// given. It uses the original criterion value, not the converted key.
							if ( isKeywordOnDocument != null && isKeywordOnDocument && criteria.getValue( SearchCriteria.CRITERIA_DATA_SOURCE ) != null ) {
								keywordField = "$LiveData$" + SdkUtil.getKeywordFieldOnDocument( (String)criteria.getValue( sc ) );
								if ( onKeywordField.length() == 0 || onKeywordSort.length() == 0 ) {
									onKeywordField.append( keywordField );
									onKeywordSort.append( OrderType.ORDER_TYPE_DES );
								} else {
									onKeywordField.append( "," ).append( keywordField );
									onKeywordSort.append( "," ).append( OrderType.ORDER_TYPE_DES );
								}

							}

						} else if ( SearchCriteria.CRITERIA_SEARCH_MODE.equals( sc ) ) {
							command.SetOption( 4 , ( (SearchMode)criteria.getValue( sc ) ).getValue() );
						} else if ( SearchCriteria.CRITERIA_FILTER.equals( sc ) ) {
							// Each filter entry with a non-blank field becomes a named FieldDesc
							// whose value and range list both come from its condition string. By
							// default the entry names are ANDed, so a and b give "a & b".
							FieldFilter fieldFilter = (FieldFilter)criteria.getValue( sc );
							FDExpression expression = new FDExpression();
							StringList expressionNames = fieldFilter.listKey();
							String expressionName;
							String field;
							String condition;
							StringBuilder strExp = new StringBuilder();

							for ( short j = 0 ; j < expressionNames.getSize() ; j ++  ) {
								expressionName = expressionNames.getElement( j );
								field = fieldFilter.getField( expressionName );
								condition = fieldFilter.getCondition( expressionName );

								if ( field != null && field.trim().length() > 0 ) {
									FieldDesc fieldDesc = new FieldDesc();
									fieldDesc.SetFieldName( field );
									fieldDesc.Value = condition;
									fieldDesc.SetRangeList( condition );
									expression.Add( fieldDesc , expressionName );
									if ( strExp.length() > 0 )
										strExp.append( " & " );
									strExp.append( expressionName );
								}

							}

							if ( fieldFilter.getExpression() != null && ! "".equals( fieldFilter.getExpression() ) ) {

								String startExp = "";
								// A leading "!", "|" or "&" on an explicit expression becomes the
								// operator and is stripped. Otherwise the whole text is the
								// expression and the operator is "&".
								if ( fieldFilter.getExpression().startsWith( "!" ) ) {
									startExp = "!";
								} else if ( fieldFilter.getExpression().startsWith( "|" ) ) {
									startExp = "|";
								} else if ( fieldFilter.getExpression().startsWith( "&" ) ) {
									startExp = "&";
								}

								if ( startExp.length() > 0 ) {
									expression.SetExpression( fieldFilter.getExpression().substring( 1 ) );
									expression.SetOP( startExp );
								} else {
									expression.SetExpression( fieldFilter.getExpression() );
									expression.SetOP( "&" );
								}
							} else {
								expression.SetExpression( strExp.toString() );
								expression.SetOP( "&" );
							}

							command.SetOption( 0 , expression );

						} else if ( SearchCriteria.CRITERIA_ORDER.equals( sc ) ) {
							Order order = (Order)criteria.getValue( sc );
							StringList orderFieldNames = order.listKey();
							String orderFieldName;
							// Fields are appended in the order's listKey order, each with its own
							// order type, keeping the two buffers aligned.
							for ( short j = 0 ; j < orderFieldNames.getSize() ; j ++  ) {
								orderFieldName = orderFieldNames.getElement( j );
								if ( orderField.length() == 0 || orderSort.length() == 0 ) {
									orderField.append( orderFieldName );
									orderSort.append( order.getOrderType( orderFieldName ).toString() );
								} else {
									orderField.append( "," ).append( orderFieldName );
									orderSort.append( "," ).append( order.getOrderType( orderFieldName ).toString() );
								}
							}
						} else if ( SearchCriteria.CRITERIA_PRINCIPAL.equals( sc ) ) {
							ClientPrincipal clientPrincipal = (ClientPrincipal)criteria.getValue( sc );
							// Accounts and groups are sent as comma-joined lists under separate
							// options.
							String principal = clientPrincipal.listAccount().toString( "," );
							if ( principal != null )
								command.SetOption( 7 , principal );

							principal = clientPrincipal.listGroup().toString( "," );
							if ( principal != null )
								command.SetOption( 8 , principal );

						} else if ( SearchCriteria.CRITERIA_DATA_SOURCE.equals( sc ) ) {
							String indexDbNames = (String)criteria.getValue( sc );
							if ( indexDbNames != null && ! "".equals( indexDbNames ) ) {
								command.SetOption( 1 , indexDbNames );

								// The extra option is set once any listed name exists as a
								// filesystem path; relative names resolve against the working
								// directory.
								for ( String indexDbName : indexDbNames.split( "," ) ) {
									if ( new File( indexDbName ).exists() ) {
										command.SetOption( 99 , 1 );
										break;
									}
								}
							}
						} else if ( SearchCriteria.CRITERIA_ON_TOP.equals( sc ) ) {
							Boolean isOnTop = (Boolean)criteria.getValue( sc );
							if ( isOnTop != null && isOnTop ) {
								// Inserted at the front, so the on-top key precedes any
								// keyword-on-document keys whatever order the criteria arrive in.
								if ( onKeywordField.length() == 0 || onKeywordSort.length() == 0 ) {
									onKeywordField.append( BooleanFields.ONTOP.toString() );
									onKeywordSort.append( OrderType.ORDER_TYPE_DES.toString() );
								} else {
									onKeywordField.insert( 0 , "," ).insert( 0 , BooleanFields.ONTOP.toString() );
									onKeywordSort.insert( 0 , "," ).insert( 0 , OrderType.ORDER_TYPE_DES.toString() );
								}

							}
						} else if ( SearchCriteria.CRITERIA_KEYWORD_ON_DOCUMENT.equals( sc ) ) {
							// Already read while handling the keyword criterion, so nothing is
							// done here.
							continue;
						} 
						else if ( SearchCriteria.CRITERIA_REMARK.equals( sc ) ) {
							Boolean isRemark = (Boolean)criteria.getValue( sc );
							if ( isRemark != null && isRemark  ) {
								command.SetOption( 14 , 1 );
							}
							else {
							    command.SetOption( 14 , 0 );
							}
						}
						else if ( SearchCriteria.CRITERIA_CATEGORY.equals( sc ) ) {
							String category = (String)criteria.getValue( sc );
							if ( category != null ) {
								command.SetOption( 11 , category );
							}
						}
						else if ( SearchCriteria.CRITERIA_CATEGORY_DEPTH.equals( sc ) ) {
							Integer depth = (Integer)criteria.getValue( sc );
							if ( depth != null ) {
								command.SetOption( 24 , depth );
							}
						}
						else if ( SearchCriteria.CRITERIA_HOMOGRAPH.equals( sc ) ) {
							Boolean homographEnable = (Boolean)criteria.getValue( sc );
							if ( homographEnable != null && homographEnable  ) {
								command.SetOption( 16 , 1 );
							}
							else {
								command.SetOption( 16 , 0 );
							}
						}
						else if ( SearchCriteria.CRITERIA_HOMOGRAPH_FAULT_TOLERANT.equals( sc ) ) {
							HomographFaultTolerant homographFaultTolerant = (HomographFaultTolerant)criteria.getValue( sc );
							if ( homographFaultTolerant != null ) {
								command.SetOption( 17 , homographFaultTolerant.getSimilarity() );
								command.SetOption( 18  , homographFaultTolerant.getMaxResult() );
							}
						}
						else if ( SearchCriteria.CRITERIA_HOMOPHONE.equals( sc ) ) {
							Boolean isHomophone = (Boolean)criteria.getValue( sc );
							if ( isHomophone != null && isHomophone  ) {
								command.SetOption( 19 , 1 );
							}
							else {
								command.SetOption( 19 , 0 );
							}
						}
						else if ( SearchCriteria.CRITERIA_ACCURACY.equals( sc ) ) {
							Boolean isAccuracy = (Boolean)criteria.getValue( sc );
							if ( isAccuracy != null && isAccuracy  ) {
								command.SetOption( 20 , 1 );
							}
							else {
								command.SetOption( 20 , 0 );
							}
						}
						else if ( SearchCriteria.CRITERIA_MINIMUM_HIT_NUMBER.equals( sc ) ) {
							Integer minHitNumber = (Integer)criteria.getValue( sc );
							if ( minHitNumber != null && minHitNumber.intValue() > 0 ) {
								command.SetOption( 22 , minHitNumber.intValue() );
							}
						}
						else if ( SearchCriteria.CRITERIA_MAXIMUM_HIT_NUMBER.equals( sc ) ) {
							Integer maxHitNumber = (Integer)criteria.getValue( sc );
							// Only values from 1 to Integer.MAX_VALUE - 1 are forwarded; anything
							// else leaves the engine default.
							if ( maxHitNumber != null && ( maxHitNumber.intValue() > 0 && maxHitNumber.intValue()  < Integer.MAX_VALUE ) ) {
								command.SetOption( 25 , maxHitNumber.intValue() );
							}
						}
						else if ( SearchCriteria.CRITERIA_KEYWORD_WEIGHT.equals( sc ) ) {
							Boolean enableKeywordWeight = (Boolean)criteria.getValue( sc );
							if ( enableKeywordWeight != null && enableKeywordWeight ) {
								command.SetOption( 26 , 1 );
							}
						}
						else if ( SearchCriteria.CRITERIA_KEYWORD_WEIGHT_MAPPING.equals( sc ) ) {
							String mapping =  (String)criteria.getValue( sc )  ;
							if ( mapping != null ) {
								mapping = mapping.trim();
							}
							// Trimmed first, so a whitespace-only mapping is not sent.
							if ( mapping != null && mapping.length() > 0 ) {
								command.SetOption( 27 , mapping );
							}
						}
						else if ( SearchCriteria.CRITERIA_GROUP_BY.equals( sc ) ) {
							String fields =  (String)criteria.getValue( sc )  ;
							if ( fields != null ) {
								fields = fields.trim();
							}
							if ( fields != null && fields.length() > 0 ) {
								command.SetOption( 10 , fields );
							}
						}
					}

					// On-top and keyword-on-document sort keys go before the requested order
					if ( orderField.length() == 0 || orderSort.length() == 0 ) {
						// With no requested order, the on-top and keyword keys become the whole
						// sort, and may both be empty. Otherwise they are prefixed: on-top key T
						// and order "date" give "T,date".
						orderField = onKeywordField;
						orderSort = onKeywordSort;
					} else {
						if ( onKeywordField.length() != 0 || onKeywordSort.length() != 0 ) {
							orderField.insert( 0 , "," ).insert( 0 , onKeywordField.toString() );
							orderSort.insert( 0 , "," ).insert( 0 , onKeywordSort.toString() );
						}
					}

					command.SetOption( 5 , orderField.toString() );
					command.SetOption( 15 , orderSort.toString() );

					command.SetOption( 6 , 1 );
					command.SetOption( 12 , 0 );

					// Always true here because of the parameter check, so start plus max records
					// are requested as in search.
					if ( maxRecord >= 0 ) {
						maxRecord = maxRecord + startPos;
						command.SetOption( 9 , maxRecord );
					}

					Result result = searcher.Search( command );
					command.Close();

					if ( result != null ) {
						// A start position past the valid hits discards the result and leads to
						// the empty list below.
						if ( ( result.ValidSize - startPos ) < 0 ) {
							result.Destroy();
						} else {
							resultList = new ResultList( this.config , result , startPos , this.prefixMark , this.postfixMark );
						}

					} else {
						msg = "SearchService.SearchBySimpleCriteria, Error: " + searcher.GetErrorMessage();
					}

				}

			}
			catch( Exception e ) {
				throw e;
			}
			finally {
				searcher.Terminate();
			}

			// Only an initialisation or engine failure overwrites errorMessage, so a conversion
			// warning survives a successful search.
			if ( msg != null )
				this.errorMessage = msg;
		} else {
			this.errorMessage = "Invalid Parameter.";
		}

		return resultList == null ? ( resultList = new ResultList() ) : resultList;
	}

	public ResultList searchBySimpleCriteria( SimpleCriteria criteria , int startPos ) throws Exception {
		// Uses a default limit of 500 records.
		return this.searchBySimpleCriteria( criteria , startPos , 500 );
	}

	/**
	 * Affects only lists created by later searches; null becomes an empty mark.
	 */
	public void setResultMark( String prefix , String postfix ) throws Exception {
		this.prefixMark = prefix == null ? "" : prefix;
		this.postfixMark = postfix == null ? "" : postfix;
	}

	/**
	 * Holds the message from the most recent call that set one; each search method clears it when
	 * it starts.
	 */
	public String getErrorMessage() throws Exception {
		String msg = null;
		if ( this.errorMessage != null ) {
			msg = this.errorMessage;
		}
		return msg;
	}

	/**
	 * Extracts weighted terms from the document through a new TermManager, joins their keys with
	 * "&" into one query, and runs search from position 0 with the default 500-record limit.
	 * Returns null when the document is null or TermManager fails to initialise, with errorMessage
	 * set in both cases.
	 */
	public ResultList searchForRedundant( Document doc , int precise , PowerTermOrder order , boolean useLex , boolean useFilter ) throws Exception  {
		ResultList result = null;

		if ( doc == null ) {
			this.errorMessage = "SearchService.SearchForRedundant, Error: Document is null.";
		} else {
			TermManager termManager = new TermManager();

			if ( termManager.initialize( this.config ) ) {
				StringMap powerTermMap = termManager.listPowerTermByDocument( doc , precise , order , useLex , useFilter );
				result = this.search( powerTermMap.listKey().toString( "&" ) , 0 );
			} else {
				this.errorMessage = "SearchService.SearchForRedundant, Error: TermManager init failed.";
			}
		}

		return result;
	}

}
