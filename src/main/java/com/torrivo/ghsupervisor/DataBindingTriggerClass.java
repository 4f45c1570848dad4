package com.torrivo.ghsupervisor;

/**
 * Dummy file in the app package to trigger Data Binding
 */
public class DataBindingTriggerClass {

}
