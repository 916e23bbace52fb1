/*
 * Declares the app's dependency-injection graph as a tree of components. SingletonC is the root,
 * with ServiceC and ActivityRetainedC beneath it. ActivityC and ViewModelC sit beneath
 * ActivityRetainedC, FragmentC and ViewC beneath ActivityC, and ViewWithFragmentC beneath
 * FragmentC. A parent gets a child by installing that child's builder module, whose @Binds exposes
 * the child's Builder under the matching Hilt builder type. Hilt's component managers fetch those
 * builders through the entry-point interfaces each component implements. So a child can only be
 * built after its parent exists, and it sees every binding of its ancestors.
 */
package com.torvanix.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.torvanix.app.data.sync.SyncWorker_HiltModule;
import com.torvanix.app.di.DatabaseModule;
import com.torvanix.app.di.NetworkModule;
import com.torvanix.app.service.location.LocationTrackingService_GeneratedInjector;
import com.torvanix.app.service.notification.TorvanixFirebaseService_GeneratedInjector;
import com.torvanix.app.ui.auth.AuthViewModel_HiltModules;
import com.torvanix.app.ui.common.navigation.LocationServiceHolder_HiltModules;
import com.torvanix.app.ui.screens.glasses.AIInspectionViewModel_HiltModules;
import com.torvanix.app.ui.screens.glasses.GlassesLiveViewViewModel_HiltModules;
import com.torvanix.app.ui.screens.glasses.GlassesSetupViewModel_HiltModules;
import com.torvanix.app.ui.screens.shared.SyncQueueViewModel_HiltModules;
import com.torvanix.app.ui.screens.sp.ServiceProviderOperationsViewModel_HiltModules;
import com.torvanix.app.ui.screens.tech.JobDetailViewModel_HiltModules;
import com.torvanix.app.ui.screens.tech.QuickStartViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.DvirViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.CommunityConnectViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.EmergencyResponseViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.IncidentCommandViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.InspectionCaptureViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.InvestigationViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.ShiftScheduleViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CommissionViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CrmViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.DispatchViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.DocumentLibraryViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.FleetViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.InventoryViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.PaymentViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.ProposalViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.SocialViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.ConflictViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.NotificationViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.SettingsViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.DashboardViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.MiloViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel_HiltModules;
import com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Holder for the component classes and builder modules; it carries no state or behaviour of its
 * own.
 */
public final class TorvanixApp_HiltComponents {
  /**
   * Private constructor keeps the holder from being instantiated.
   */
  private TorvanixApp_HiltComponents() {
  }

  /**
   * Root component, one per application. DatabaseModule, NetworkModule and SyncWorker_HiltModule
   * bring their bindings in here beside the application context and worker-factory modules. The
   * two builder modules make ActivityRetainedC and ServiceC its children. Implementing
   * TorvanixApp_GeneratedInjector lets it fill TorvanixApp's fields. It carries both the jakarta
   * and javax Singleton annotations, so bindings scoped with either one are held once here; a
   * binding scoped with an annotation the component lacks would not be accepted.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          TorvanixApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          TorvanixApp_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          SyncWorker_HiltModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements TorvanixApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-service component and child of SingletonC. It installs no modules of its own, so it only
   * resolves what the root and constructor injection provide. Its two injector interfaces are the
   * routes by which LocationTrackingService and TorvanixFirebaseService get their fields set.
   */
  @Subcomponent
  public abstract static class ServiceC implements LocationTrackingService_GeneratedInjector,
      TorvanixFirebaseService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound as ServiceComponentBuilder by ServiceCBuilderModule. Hilt's service component manager
     * takes it from SingletonC, gives it the service instance and builds one ServiceC for that
     * service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component made for each view model, a child of ActivityRetainedC. Each BindsModule here adds
   * one view model's construction to the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the
   * base declarations for that map. The view models listed here match the KeyModule list in
   * ActivityRetainedC entry for entry, so adding or removing a view model means editing both
   * lists.
   */
  @Subcomponent(
      modules = {
          AIInspectionViewModel_HiltModules.BindsModule.class,
          AhjActivityLogViewModel_HiltModules.BindsModule.class,
          AhjBuildingsViewModel_HiltModules.BindsModule.class,
          AhjDashboardViewModel_HiltModules.BindsModule.class,
          AnalyticsViewModel_HiltModules.BindsModule.class,
          AssetsViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          CommissionViewModel_HiltModules.BindsModule.class,
          CommunityConnectViewModel_HiltModules.BindsModule.class,
          ConflictViewModel_HiltModules.BindsModule.class,
          ContractorDirectoryViewModel_HiltModules.BindsModule.class,
          CrmViewModel_HiltModules.BindsModule.class,
          CustomerBuildingDetailViewModel_HiltModules.BindsModule.class,
          CustomerDeficiencyViewModel_HiltModules.BindsModule.class,
          CustomerReportsViewModel_HiltModules.BindsModule.class,
          CustomerViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DispatchViewModel_HiltModules.BindsModule.class,
          DocumentLibraryViewModel_HiltModules.BindsModule.class,
          DvirViewModel_HiltModules.BindsModule.class,
          EmergencyResponseViewModel_HiltModules.BindsModule.class,
          EnforcementViewModel_HiltModules.BindsModule.class,
          ExpenseViewModel_HiltModules.BindsModule.class,
          FleetViewModel_HiltModules.BindsModule.class,
          GlassesLiveViewViewModel_HiltModules.BindsModule.class,
          GlassesSetupViewModel_HiltModules.BindsModule.class,
          GlobalSearchViewModel_HiltModules.BindsModule.class,
          HealthWellnessViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HydrantViewModel_HiltModules.BindsModule.class,
          IncidentCommandViewModel_HiltModules.BindsModule.class,
          InspectionCaptureViewModel_HiltModules.BindsModule.class,
          InspectionWorkspaceViewModel_HiltModules.BindsModule.class,
          InventoryViewModel_HiltModules.BindsModule.class,
          InvestigationViewModel_HiltModules.BindsModule.class,
          JobDetailViewModel_HiltModules.BindsModule.class,
          LocationServiceHolder_HiltModules.BindsModule.class,
          MiloViewModel_HiltModules.BindsModule.class,
          NfirsViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PortfolioDashboardViewModel_HiltModules.BindsModule.class,
          PreIncidentPlanViewModel_HiltModules.BindsModule.class,
          ProposalViewModel_HiltModules.BindsModule.class,
          QuickStartViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          ServiceProviderOperationsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShiftScheduleViewModel_HiltModules.BindsModule.class,
          SocialViewModel_HiltModules.BindsModule.class,
          SpInvoiceViewModel_HiltModules.BindsModule.class,
          SubmissionsViewModel_HiltModules.BindsModule.class,
          SyncQueueViewModel_HiltModules.BindsModule.class,
          TimesheetViewModel_HiltModules.BindsModule.class,
          TrainingViewModel_HiltModules.BindsModule.class,
          UnreadBadgeViewModel_HiltModules.BindsModule.class,
          WorkOrderViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as ViewModelComponentBuilder by ViewModelCBuilderModule. The view-model factory seeds
    // it with the new view model's SavedStateHandle and lifecycle, then builds a fresh ViewModelC
    // for that single view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC, so it sees activity, retained and singleton bindings.
   * FragmentEntryPoint gives fragments their default view-model factories. Installing
   * ViewWithFragmentCBuilderModule and implementing ViewWithFragmentComponentBuilderEntryPoint is
   * what lets views hosted in a fragment get a ViewWithFragmentC. It lists no fragment injector
   * interface.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as FragmentComponentBuilder. The fragment component manager obtains it from ActivityC
    // through FragmentComponentBuilderEntryPoint, so a fragment's component can only be made once
    // its host activity's component exists.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views that live inside a fragment, a child of FragmentC, so fragment-level
   * bindings are visible to it. It installs no modules and lists no injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder and handed out by FragmentC through its
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached straight to an activity. It is a child of ActivityC, not
   * FragmentC, so fragment-level bindings cannot be reached from it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder; the view component manager obtains it from ActivityC through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-activity component under ActivityRetainedC. Implementing MainActivity_GeneratedInjector is
   * how MainActivity receives its TokenStore. FragmentCBuilderModule and ViewCBuilderModule make
   * FragmentC and ViewC its children, and the other two modules add activity-level bindings and
   * default view-model factory setup. When an activity asks for a view model, Hilt's view-model
   * factory code reads from it through ActivityEntryPoint and ActivityCreatorEntryPoint.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as ActivityComponentBuilder. ActivityComponentManager takes it from ActivityRetainedC
    // through ActivityComponentBuilderEntryPoint and gives it the activity before building.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AIInspectionViewModel_HiltModules.KeyModule.class,
          AhjActivityLogViewModel_HiltModules.KeyModule.class,
          AhjBuildingsViewModel_HiltModules.KeyModule.class,
          AhjDashboardViewModel_HiltModules.KeyModule.class,
          AnalyticsViewModel_HiltModules.KeyModule.class,
          AssetsViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CommissionViewModel_HiltModules.KeyModule.class,
          CommunityConnectViewModel_HiltModules.KeyModule.class,
          ConflictViewModel_HiltModules.KeyModule.class,
          ContractorDirectoryViewModel_HiltModules.KeyModule.class,
          CrmViewModel_HiltModules.KeyModule.class,
          CustomerBuildingDetailViewModel_HiltModules.KeyModule.class,
          CustomerDeficiencyViewModel_HiltModules.KeyModule.class,
          CustomerReportsViewModel_HiltModules.KeyModule.class,
          CustomerViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DispatchViewModel_HiltModules.KeyModule.class,
          DocumentLibraryViewModel_HiltModules.KeyModule.class,
          DvirViewModel_HiltModules.KeyModule.class,
          EmergencyResponseViewModel_HiltModules.KeyModule.class,
          EnforcementViewModel_HiltModules.KeyModule.class,
          ExpenseViewModel_HiltModules.KeyModule.class,
          FleetViewModel_HiltModules.KeyModule.class,
          GlassesLiveViewViewModel_HiltModules.KeyModule.class,
          GlassesSetupViewModel_HiltModules.KeyModule.class,
          GlobalSearchViewModel_HiltModules.KeyModule.class,
          HealthWellnessViewModel_HiltModules.KeyModule.class,
          HydrantViewModel_HiltModules.KeyModule.class,
          IncidentCommandViewModel_HiltModules.KeyModule.class,
          InspectionCaptureViewModel_HiltModules.KeyModule.class,
          InspectionWorkspaceViewModel_HiltModules.KeyModule.class,
          InventoryViewModel_HiltModules.KeyModule.class,
          InvestigationViewModel_HiltModules.KeyModule.class,
          JobDetailViewModel_HiltModules.KeyModule.class,
          LocationServiceHolder_HiltModules.KeyModule.class,
          MiloViewModel_HiltModules.KeyModule.class,
          NfirsViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PortfolioDashboardViewModel_HiltModules.KeyModule.class,
          PreIncidentPlanViewModel_HiltModules.KeyModule.class,
          ProposalViewModel_HiltModules.KeyModule.class,
          QuickStartViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          ServiceProviderOperationsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShiftScheduleViewModel_HiltModules.KeyModule.class,
          SocialViewModel_HiltModules.KeyModule.class,
          SpInvoiceViewModel_HiltModules.KeyModule.class,
          SubmissionsViewModel_HiltModules.KeyModule.class,
          SyncQueueViewModel_HiltModules.KeyModule.class,
          TimesheetViewModel_HiltModules.KeyModule.class,
          TrainingViewModel_HiltModules.KeyModule.class,
          UnreadBadgeViewModel_HiltModules.KeyModule.class,
          WorkOrderViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder. Hilt's retained component manager fetches it from
    // SingletonC through ActivityRetainedComponentBuilderEntryPoint and builds one instance per
    // retained activity lifetime.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC. The subcomponents attribute makes ServiceC a child of the root and
   * puts ServiceC.Builder into the root graph.
   */
  @dagger.Module(
      subcomponents = TorvanixApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the concrete builder under the type that ServiceComponentBuilderEntryPoint returns.
     * Without it that entry point would have no binding and Dagger would report it missing.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; it makes ActivityRetainedC a child of the root component.
   */
  @dagger.Module(
      subcomponents = TorvanixApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Gives ActivityRetainedComponentBuilderEntryPoint on SingletonC the Hilt builder type it
     * returns, backed by ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC hangs off the retained component rather than
   * off the root.
   */
  @dagger.Module(
      subcomponents = TorvanixApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentBuilderEntryPoint on ActivityRetainedC return ActivityC.Builder as the
     * Hilt builder type.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ViewModelC a sibling of ActivityC that shares its
   * retained-scope bindings but not its activity-level ones.
   */
  @dagger.Module(
      subcomponents = TorvanixApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ActivityC inherits this binding from its parent, which is how the activity creator entry
     * point on ActivityC can hand out a ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragment components hang off the activity component.
   */
  @dagger.Module(
      subcomponents = TorvanixApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs FragmentComponentBuilderEntryPoint on ActivityC with FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views inside a fragment get components beneath that fragment's
   * component.
   */
  @dagger.Module(
      subcomponents = TorvanixApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs ViewWithFragmentComponentBuilderEntryPoint on FragmentC with
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain activity views get components beneath the activity component.
   */
  @dagger.Module(
      subcomponents = TorvanixApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentBuilderEntryPoint on ActivityC with ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }
}
