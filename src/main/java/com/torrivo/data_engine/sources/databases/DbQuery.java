package com.torrivo.data_engine.sources.databases;

/**
 * The operators and sort orders of a query's conditions (see DeQuery and NestedExpression for what
 * each operator matches).
 */
public class DbQuery {

    public enum WHERE {
        EQUALS, NOT_EQUALS, GREATER_THAN, GREATER_THAN_OR_EQUALS, LESS_THAN_OR_EQUALS, IN, IS_NULL_OR_MISSING, LIKE
    }

    public enum ORDER {
        ASC, DSC
    }
}
